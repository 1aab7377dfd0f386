package player;

/** The player screen as MusicService holds it (activityRef): the screen the service updates. */
public interface ClickListener {
}
