/*
 * Base for TransitionImpl implementations that keeps no state: both constructors ignore their
 * argument. It fixes the fade's Y offset to the view's current translation and leaves the reuse
 * checks, applying state and thread notification to subclasses.
 */
package app.drawable;

import android.view.View;
import android.view.ViewGroup;

import app.transition.TransitionImpl;

import app.state.TransitionSpec;
import app.state.TransitionState;
import app.state.TransitionValues;

public abstract class TransitionAdapter implements TransitionImpl {
    /**
     * The callback argument is not stored.
     */
    public TransitionAdapter(androidx.activity.b_2 callback) {}

    /**
     * sceneRoot is ignored; a view translated by 40 px yields 40.
     */
    @Override
    public final float getFadeTranslationY(ViewGroup sceneRoot, View view) {
        return view.getTranslationY();
    }

    public TransitionAdapter(Object source) {}

    public abstract boolean canReuseSpecObject(TransitionValues sceneTransition, Object spec, Object target);

    public abstract boolean canReuseSpec(TransitionValues sceneTransition, TransitionSpec spec, TransitionSpec target);

    public abstract boolean canReuseState(TransitionValues sceneTransition, TransitionState spec, TransitionState target);

    public abstract void applyState(TransitionState spec, TransitionState target);

    public abstract void notifyOnThread(TransitionState spec, Thread target);
}
