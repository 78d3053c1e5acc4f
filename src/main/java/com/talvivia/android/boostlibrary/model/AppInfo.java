package com.talvivia.android.boostlibrary.model;

/**
 * One app found by a scan: its package, label and the memory its running processes hold.
 */
public class AppInfo {
    private String packageName;
    private String appName;
    /**
     * Bytes of memory (PSS) held by the app's processes; 0 when the scan did not read memory.
     */
    private long memory;
    /**
     * The same memory in kilobytes, the unit the system reports it in.
     */
    private long processSize;
    private boolean checked;

    public AppInfo() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public long getProcessSize() {
        return processSize;
    }

    public void setProcessSize(long processSize) {
        this.processSize = processSize;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
