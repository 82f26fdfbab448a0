/*
 * Groups the views of a scrolling card screen: a NestedScrollView, a title text, a subtitle text
 * and a CardStackView. The constructor stores each argument unchanged in a final field, so the
 * references never change afterwards.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackHolder 
  {
  public final NestedScrollView scrollView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final CardStackView cardStackView;

  public CardStackHolder(final NestedScrollView scrollView,
      final AppCompatTextView titleText,final AppCompatTextView subtitleText,
      final CardStackView cardStackView) {
    this.scrollView=scrollView;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
    this.cardStackView=cardStackView;
  }
  }
