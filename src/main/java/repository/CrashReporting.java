package repository;

/** Crash collection, switched off by setDisabled(true). */
public interface CrashReporting {

    void setDisabled(boolean flag);
}
