/*
 * Radio button that draws its own look: it hides the standard circle, uses a background drawable
 * and listens to its own checked changes. On each change it switches between bold white text and
 * regular warm grey text.
 */
package ps.ooredoo.danden.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.content.res.ResourcesCompat;

import ps.ooredoo.danden.R;

public class MyRadioButton extends AppCompatRadioButton implements CompoundButton.OnCheckedChangeListener {
    public MyRadioButton(Context context) {
        super(context);

        // The listener is set before initStyle in every constructor, so each later change of the
        // checked state restyles the text.
        setOnCheckedChangeListener(this);
        initStyle();
    }

    public final void initStyle() {
        this.setBackgroundResource(R.drawable.drawable_radio_button_background);
        // A transparent button drawable hides the radio circle, so the background drawable alone
        // shows the state.
        this.setButtonDrawable(android.R.color.transparent);
        Resources resources = this.getResources();
        this.setTextColor(ResourcesCompat.getColor(resources, R.color.warm_grey, null));
        // The listener does not fire for the state the button starts with, so the style for that
        // state is applied here once.
        setStyle(isChecked());
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.setStyle(isChecked);
    }

    @SuppressLint({"WrongConstant", "ResourceAsColor"})
    public void setStyle(boolean isChecked) {
        if (isChecked) {
            this.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.rubik_bold));
            this.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.white, null));
        } else {
            this.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.rubik_regular));
            this.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.warm_grey, null));
        }
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnCheckedChangeListener(this);
        initStyle();
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnCheckedChangeListener(this);
        initStyle();
    }
}
