/*
 * Stand-in for the device's OpenVPN tunnel, which only a real box has. It checks the profile's
 * config and keeps the tunnel's state, but opens no tunnel and sends nothing.
 */
package vpntunnel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class VpnTunnel {
    public enum State { CONNECTED, PAUSED, DISCONNECTED }

    private static State state = State.DISCONNECTED;

    private VpnTunnel() {
    }

    /** Connects with the config at configPath; throws, with the reason, for a config it can't use. */
    public static void connect(String configPath, String username, String password) throws IOException {
        boolean hasRemote;
        try {
            hasRemote = Files.readAllLines(Paths.get(configPath)).stream()
                    .anyMatch(line -> line.trim().startsWith("remote "));
        } catch (Exception e) {
            throw new IOException("Can't read the config " + configPath);
        }
        if (!hasRemote) {
            throw new IOException("The config " + configPath + " names no remote server");
        }
        state = State.CONNECTED;
    }

    public static void pause() {
        if (state == State.CONNECTED) state = State.PAUSED;
    }

    public static void resume() {
        if (state == State.PAUSED) state = State.CONNECTED;
    }

    public static void disconnect() {
        state = State.DISCONNECTED;
    }

    public static State getState() {
        return state;
    }
}
