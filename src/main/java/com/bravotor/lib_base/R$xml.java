package com.bravotor.lib_base;

/**
 * XML resource IDs, such as those referenced from manifest entries.
 */
public final class R$xml {
    public static int base_backup_rules = 2132017154;

    public static int base_data_extraction_rules = 2132017155;

    public static int base_gdt_file_path = 2132017156;

    public static int base_pangle_file_paths = 2132017157;

    public static int bd_file_paths = 2132017158;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$xml() {
    }
}
