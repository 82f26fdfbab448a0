package playerstate;

/**
 * Event of the start-story (video upload) screen, published by StartStoryViewModel.
 */
public abstract class BaseEvent {
}
