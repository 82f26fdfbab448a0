package playerstate;

/**
 * Event of the video editor screen, published by EditorViewModel.
 */
public abstract class EditorEvent {
}
