// Stand-in for xUtils3 (org.xutils:xutils, not served): guesses a file's MIME type from its name.
package org.xutils.http.body;

import java.io.File;
import java.net.URLConnection;

public final class FileBody {
    private FileBody() {
    }

    /** MIME type for the file name's extension, "application/octet-stream" when unknown. */
    public static String getFileContentType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }
}
