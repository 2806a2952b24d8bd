/*
 * Compound button made of a text label and an icon, inflated from view_iconic_button and colored
 * by one of five styles. Both constructors inflate the layout and look up the two child views
 * first, because every setter dereferences them. The XML constructor then applies text, image and
 * color style from attributes. setColorStyle swaps the background drawables of both children and
 * resets the text color, so the style can be changed at any time.
 */
package hu.gallaren.mind.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.mind.R;

public class IconicButton extends LinearLayout {
    /**
     * Fallback index into Style.values(): 2 picks BLUE, the same style initialize applies.
     */
    public static final int DEFAULT_VALUE = 2;

    private TextView mTextView;
    private ImageView mImageView;

    /**
     * Created from code, the button keeps the BLUE style and the empty text and image left by
     * initialize.
     */
    public IconicButton(final Context context) {
        super(context);
        initialize(context);
    }

    public IconicButton(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);

        final TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.IconicButton);
        if (array != null) {
            setText(array.getString(R.styleable.IconicButton_iconic_text));
            setImageDrawable(array.getDrawable(R.styleable.IconicButton_iconic_image));
            // The enum attribute's int indexes the declaration order, e.g. 0 is RED and 4 is
            // WHITE; a value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
            final int value = array.getInt(R.styleable.IconicButton_iconic_colorStyle, DEFAULT_VALUE);
            setColorStyle(Style.values()[value]);
            // The TypedArray is recycled only after all three attributes have been read.
            array.recycle();
        }
    }

    private void initialize(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_iconic_button, this);
        mTextView = findViewById(R.id.txt_iconic_title);
        mImageView = findViewById(R.id.img_iconic_icon);
        setColorStyle(Style.BLUE);
    }

    /**
     * Sets the style of the {@link IconicButton}
     *
     * @param style Style
     */
    public void setColorStyle(final Style style) {
        // White is set first for every style and overridden only in the default branch, so
        // switching from WHITE to another style restores white text.
        mTextView.setTextColor(getContext().getResources().getColor(android.R.color.white));
        // A null style throws NullPointerException here, after the text color has already been
        // set.
        switch (style) {
            case RED:
                mTextView.setBackgroundResource(R.drawable.bg_iconic_red_dark);
                mImageView.setBackgroundResource(R.drawable.bg_iconic_red_light);
                break;
            case GREEN:
                mTextView.setBackgroundResource(R.drawable.bg_iconic_green_dark);
                mImageView.setBackgroundResource(R.drawable.bg_iconic_green_light);
                break;
            case BLUE:
                mTextView.setBackgroundResource(R.drawable.bg_iconic_blue_dark);
                mImageView.setBackgroundResource(R.drawable.bg_iconic_blue_light);
                break;
            case YELLOW:
                mTextView.setBackgroundResource(R.drawable.bg_iconic_yellow_dark);
                mImageView.setBackgroundResource(R.drawable.bg_iconic_yellow_light);
                break;
            // WHITE reaches this default branch, the only one that changes the text color, to
            // text_color_dark.
            default:
                mTextView.setBackgroundResource(R.drawable.bg_iconic_white_dark);
                mImageView.setBackgroundResource(R.drawable.bg_iconic_white_light);
                mTextView.setTextColor(getContext().getResources().getColor(R.color.text_color_dark));
        }
    }

    public void setText(final CharSequence charSequence) {
        mTextView.setText(charSequence);
    }

    public void setText(final int id) {
        mTextView.setText(id);
    }

    public void setImageBitmap(final Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(final Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    public void setImageResource(final int id) {
        mImageView.setImageResource(id);
    }

    public enum Style {
        RED, GREEN, BLUE, YELLOW, WHITE
    }
}
