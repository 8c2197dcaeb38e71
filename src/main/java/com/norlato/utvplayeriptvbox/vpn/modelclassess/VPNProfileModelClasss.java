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

    public VPNProfileModelClasss(int id, String username, String password, String filepath, String filename, String type) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.filepath = filepath;
        this.filename = filename;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFilename() {
        return filename;
    }

    public String getType() {
        return type;
    }
}
