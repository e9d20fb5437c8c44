/*
 * Holds three independent boolean options, each false until its setter changes it; no method reads
 * or combines more than one flag.
 */
package app.db.model;

public class OptionFlags {
    /**
     * Explicit false matches the Java default for boolean fields.
     */
    private boolean optionFirst = false;
    private boolean optionSecond = false;
    private boolean optionThird = false;

    public boolean isOptionSecond() {
        return optionSecond;
    }

    public boolean isOptionFirst() {
        return optionFirst;
    }

    public boolean isOptionThird() {
        return optionThird;
    }

    public void setOptionSecond(boolean optionSecond) {
        this.optionSecond = optionSecond;
    }

    public void setOptionFirst(boolean optionFirst) {
        this.optionFirst = optionFirst;
    }

    public void setOptionThird(boolean optionThird) {
        this.optionThird = optionThird;
    }
}
