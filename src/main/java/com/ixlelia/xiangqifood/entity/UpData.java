/*
 * Bean for update info: version_code, description, apk_url and force, all mapped as strings.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 版本更新信息(version.do)
 */
public class UpData {

    /**
     * Compare as a number, not as text: as strings, "10" sorts before "9".
     */
    private String version_code;
    private String description;
    private String apk_url;
    /**
     * force is a String, not a boolean, so any check must compare its exact text.
     */
    private String force;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }
}
