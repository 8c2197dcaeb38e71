package com.norlato.utvplayeriptvbox.vpn.modelclassess;

/**
 * One saved VPN profile: the login for an OpenVPN config file, and where that profile came from
 * (type "settings" for profiles added on this box).
 */
public class VPNProfileModelClasss {
    private int id;
    private String username;
    private String password;
    private String filepath;
    private String filename;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
