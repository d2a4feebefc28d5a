/*
 * Carries eight request parameters for a code-generation call and renders them as JSON-style text
 * in toString. Seven of them, including width and the colour and flag values, are held as Strings,
 * and only check_path is a Boolean. All eight start as null and are set one by one through plain
 * setters.
 */
package com.taldabex.community.common.weixin.vo.request;

public class WxaCodeParam {

    private String scene;
    private String page;
    private String width;
    private String auto_color;
    private String line_color;
    private String is_hyaline;
    private String env_version;
    /**
     * A Boolean object rather than a primitive, so it can be null as well as true or false.
     */
    private Boolean check_path;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getAuto_color() {
        return auto_color;
    }

    public void setAuto_color(String auto_color) {
        this.auto_color = auto_color;
    }

    public String getLine_color() {
        return line_color;
    }

    public void setLine_color(String line_color) {
        this.line_color = line_color;
    }

    public String getIs_hyaline() {
        return is_hyaline;
    }

    public void setIs_hyaline(String is_hyaline) {
        this.is_hyaline = is_hyaline;
    }

    public String getEnv_version() {
        return env_version;
    }

    public void setEnv_version(String env_version) {
        this.env_version = env_version;
    }

    public Boolean getCheck_path() {
        return check_path;
    }

    public void setCheck_path(Boolean check_path) {
        this.check_path = check_path;
    }

    @Override
    public String toString() {
        // Every value is wrapped in double quotes whatever its type: a null scene prints as
        // "scene":"null", width 430 as "width":"430", and check_path true as "check_path":"true".
        // Values are appended unchanged, with no escaping.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"scene\":\"")
                .append(scene).append('"');
        sb.append(",\"page\":\"")
                .append(page).append('"');
        sb.append(",\"width\":\"")
                .append(width).append('"');
        sb.append(",\"auto_color\":\"")
                .append(auto_color).append('"');
        sb.append(",\"line_color\":\"")
                .append(line_color).append('"');
        sb.append(",\"is_hyaline\":\"")
                .append(is_hyaline).append('"');
        sb.append(",\"env_version\":\"")
                .append(env_version).append('"');
        sb.append(",\"check_path\":\"")
                .append(check_path).append('"');
        sb.append('}');
        return sb.toString();
    }
}
