package pl.nortetia.dalekojeszcze.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

/**
 * An image with a caption that is either checked or not. The image shows the checked drawable
 * while checked and the default drawable otherwise. Clicks go through ToggleClickListener, so a
 * radio toggle cannot be unchecked by a click.
 */
public class ToggleView extends LinearLayout {

  private ImageView imageView;
  private TextView textView;

  private int drawableDefault;
  private int drawableChecked;
  private boolean checked;
  private boolean radio;
  private ToggleListener listener;

  public ToggleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(LayoutIds.toggle, this);
    imageView = (ImageView) findViewById(ViewIds.toggle_image);
    textView = (TextView) findViewById(ViewIds.toggle_text);
    setOnClickListener(new ToggleClickListener(this));
  }

  public void setText(int resId) {
    textView.setText(resId);
  }

  public void setTextVisibility(int visibility) {
    textView.setVisibility(visibility);
  }

  public void setDrawableDefault(int resId) {
    drawableDefault = resId;
    updateImage();
  }

  public void setDrawableChecked(int resId) {
    drawableChecked = resId;
    updateImage();
  }

  public boolean isRadio() {
    return radio;
  }

  public void setRadio(boolean radio) {
    this.radio = radio;
  }

  public boolean isChecked() {
    return checked;
  }

  /**
   * The listener hears only real changes: setting the state it already has tells no one, so a
   * listener may set the state of this view again without looping.
   */
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      updateImage();
      if (listener != null) {
        listener.onCheckedChanged(this, checked);
      }
    }
  }

  public void setOnToggleListener(ToggleListener listener) {
    this.listener = listener;
  }

  private void updateImage() {
    int resId = checked ? drawableChecked : drawableDefault;
    // 0 is no resource, so a drawable not yet set leaves the image empty.
    if (resId != 0) {
      imageView.setImageResource(resId);
    } else {
      imageView.setImageDrawable(null);
    }
  }
}
