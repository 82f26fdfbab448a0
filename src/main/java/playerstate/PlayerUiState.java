package playerstate;

/**
 * State of the tune player screen, published by PlayerViewModel.
 */
public abstract class PlayerUiState {
}
