/*
 * Abstract data-binding base for a card-stack screen that keeps its skip and try-again texts. The
 * CardStackView passed to the constructor is not stored, and the 0 means no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class CardStackBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView skipText;
  @NonNull public final AppCompatTextView tryAgainText;

  public CardStackBinding(Object _bindingComponent, View _root, AppCompatTextView skipText, AppCompatTextView tryAgainText,CardStackView flippableStackView) {
    super(_bindingComponent, _root, 0);
    this.skipText = skipText;
    this.tryAgainText = tryAgainText;
  }
}
