/*
 * Process-wide singleton with one Controller, whose MediaPlayer is assigned from outside; stop
 * does nothing while no player has been set.
 */
package player;

import android.media.MediaPlayer;

public class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();
    private final Controller controller = new Controller();

    public static PlayerManager getInstance() {
        return instance;
    }

    public Controller getController() {
        return controller;
    }

    public static class Controller {
        public MediaPlayer player;

        public void stop() {
            if (player != null) player.stop();
        }
    }
}
