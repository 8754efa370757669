/*
 * Holds one horoscope reading as a mutable value object that Gson fills from JSON. Every private
 * field carries a SerializedName equal to its own name, so JSON keys map one to one onto the 13
 * fields. Plain getters and setters read and write the fields, with a setter but no getter for
 * month. equals and hashCode both cover all 13 fields, so two readings with identical values
 * compare equal and hash alike.
 */
package com.bravotor.windchimeswidget.utils;

public final class HoroscopeVO {
    @com.google.gson.annotations.SerializedName("allIndex")
    private int allIndex;
    @com.google.gson.annotations.SerializedName("color")
    private String color;
    @Override
    public final String toString() {
        // month is read from the field directly because it has no getter; the label printed at the
        // start is fixed text, not derived from the class.
        return "HoroscopeUtils.HoroscopeVO(name=" + this.getName() + ", month=" + this.month + ", allIndex=" + this.getAllIndex() + ", color=" + this.getColor() + ", health=" + this.getHealth() + ", love=" + this.getLove() + ", money=" + this.getMoney() + ", number=" + this.getNumber() + ", summary=" + this.getSummary() + ", work=" + this.getWork() + ", qfriend=" + this.getQfriend() + ", dateStart=" + this.getDateStart() + ", dateEnd=" + this.getDateEnd() + ")";
    }

    public final String getName() {
        return this.name;
    }

    public final int getAllIndex() {
        return this.allIndex;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getHealth() {
        return this.health;
    }

    public final int getLove() {
        return this.love;
    }

    public final int getMoney() {
        return this.money;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final int getWork() {
        return this.work;
    }

    public final String getQfriend() {
        return this.qfriend;
    }

    public final long getDateStart() {
        return this.dateStart;
    }

    public final long getDateEnd() {
        return this.dateEnd;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setAllIndex(int allIndex) {
        this.allIndex = allIndex;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setHealth(int health) {
        this.health = health;
    }

    public final void setLove(int love) {
        this.love = love;
    }

    public final void setMoney(int money) {
        this.money = money;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setWork(int work) {
        this.work = work;
    }

    public final void setQfriend(String qfriend) {
        this.qfriend = qfriend;
    }

    public final void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public final void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in a fixed order, multiplying the running result by 59 before adding
        // each one: the seven ints first, then the two longs, then the four strings. Changing the
        // order changes every hash, but equality stays consistent as long as the same fields are
        // included.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.month;
        result = result * PRIME + this.allIndex;
        result = result * PRIME + this.health;
        result = result * PRIME + this.love;
        result = result * PRIME + this.money;
        result = result * PRIME + this.number;
        result = result * PRIME + this.work;
        long $dateStart = this.dateStart;
        // A long is folded into an int by XOR-ing its high 32 bits into its low 32; for example
        // 4294967301 (2^32 + 5) gives (int)(1 ^ 4294967301) = 4.
        result = result * PRIME + (int) ($dateStart >>> 32 ^ $dateStart);
        long $dateEnd = this.dateEnd;
        result = result * PRIME + (int) ($dateEnd >>> 32 ^ $dateEnd);
        final Object $name = this.name;
        // A null string contributes the constant 43 instead of calling hashCode, so nulls never
        // throw here.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $color = this.color;
        result = result * PRIME + ($color == null ? 43 : $color.hashCode());
        final Object $summary = this.summary;
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $qfriend = this.qfriend;
        result = result * PRIME + ($qfriend == null ? 43 : $qfriend.hashCode());
        return result;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        // The class is final, so instanceof admits only HoroscopeVO itself; a null argument also
        // fails this test and returns false.
        if (!(o instanceof HoroscopeVO)) return false;
        final HoroscopeVO other = (HoroscopeVO) o;
        // Primitives are compared first, and any single mismatch returns false at once.
        if (this.month != other.month) return false;
        if (this.allIndex != other.allIndex) return false;
        if (this.health != other.health) return false;
        if (this.love != other.love) return false;
        if (this.money != other.money) return false;
        if (this.number != other.number) return false;
        if (this.work != other.work) return false;
        if (this.dateStart != other.dateStart) return false;
        if (this.dateEnd != other.dateEnd) return false;
        final Object this$name = this.name;
        final Object other$name = other.name;
        // Strings are compared null-safely: two nulls match, a null and a non-null do not, and
        // otherwise String.equals decides.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$color = this.color;
        final Object other$color = other.color;
        if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
        final Object this$summary = this.summary;
        final Object other$summary = other.summary;
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary))
            return false;
        final Object this$qfriend = this.qfriend;
        final Object other$qfriend = other.qfriend;
        if (this$qfriend == null ? other$qfriend != null : !this$qfriend.equals(other$qfriend))
            return false;
        return true;
    }

    @com.google.gson.annotations.SerializedName("love")
    private int love;
    @com.google.gson.annotations.SerializedName("dateEnd")
    private long dateEnd;
    @com.google.gson.annotations.SerializedName("health")
    private int health;
    @com.google.gson.annotations.SerializedName("money")
    private int money;
    @com.google.gson.annotations.SerializedName("summary")
    private String summary;

    @com.google.gson.annotations.SerializedName("dateStart")
    private long dateStart;
    /**
     * month is written by setMonth and read by toString, equals and hashCode, but no getter
     * returns it.
     */
    @com.google.gson.annotations.SerializedName("month")
    private int month;
    @com.google.gson.annotations.SerializedName("qfriend")
    private String qfriend;
    @com.google.gson.annotations.SerializedName("number")
    private int number;
    @com.google.gson.annotations.SerializedName("work")
    private int work;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
}
