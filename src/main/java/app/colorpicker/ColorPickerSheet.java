/*
 * Builds a bottom-sheet color picker whose whole view is assembled in code in onCreateView. The
 * view is a vertical LinearLayout holding an inflated header, a ColorPickerView, a lightness
 * slider, an alpha slider and a ColorSwatchPanel, in that order. Both sliders are linked to the
 * picker and start from the same default-color slot as the picker. Tapping the panel's
 * choose_color view takes the picker's color and appends it as a hex string to the host fragment's
 * color list. It then saves and redisplays that list, passes it to the main activity's gradient
 * view, and dismisses the sheet.
 */
package app.colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import b7.ColorPickerView;
import f7.AlphaSlider;
import f7.LightnessSlider;
import app.border.ColorAdapter;
import app.border.EdgeFragment;
import app.border.OverlayPermissionCallback;

public final class ColorPickerSheet extends BottomSheetDialogFragment {
   public final boolean hasAlpha;
   /**
    * Supplies the EdgeFragment whose color list the choose action updates.
    */
   public final OverlayPermissionCallback host;
   public final boolean hasLightness;
   public final Integer[] defaultColors;
   public final boolean showBorder;
   public ColorPickerView colorPicker;
   public AlphaSlider alphaSlider;
   public LightnessSlider lightnessSlider;
   public LinearLayout layout;

   /**
    * Sets hasLightness, hasAlpha and showBorder to true, so both sliders are always built and
    * borders are shown. defaultColors starts as five null slots, so each selection loop below
    * stops at once and the colors fall back to white.
    */
   public ColorPickerSheet(OverlayPermissionCallback host) {
      this.hasLightness = true;
      this.hasAlpha = true;
      this.showBorder = true;
      this.defaultColors = new Integer[]{null, null, null, null, null};
      this.host = host;
   }

   @Override
   public int getTheme() {
      return R.style.Theme_NoWiredStrapInNavigationBar;
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      this.layout = new LinearLayout(inflater.getContext());

        // Views are added top to bottom in the order the code runs, so moving a block moves that
        // control in the sheet.
        LinearLayout layout = this.layout;
        layout.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.test));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(0, 0, 0, 40);

        View headerView = getLayoutInflater().inflate(R.layout.headler_layout, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));

        this.layout.addView(headerView);


      LinearLayout.LayoutParams colorParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      colorParams.setMargins(50, 0, 50, 0);
      this.colorPicker = new ColorPickerView(this.getContext());
      layout.addView(this.colorPicker, colorParams);

        // Selected index is half the number of leading non-null default colors
        int count = 0;
        int selectedIndex = 0;
        Integer[] selectedDefaultColor = defaultColors;

        // With the constructor's five null slots the loop breaks at count 0, so selectedIndex
        // stays 0. If the first three slots held colors, count would reach 3 and selectedIndex
        // would be 1.
        while (true) {
            if (count >= selectedDefaultColor.length || selectedDefaultColor[count] == null) {
                    break;
            }

            count++;
            selectedIndex = count / 2;
        }

        this.colorPicker.defaultColors = this.defaultColors;
        this.colorPicker.selectedIndex = selectedIndex;
        // A null slot falls back to Color.WHITE, so a null Integer is never unboxed.
        this.colorPicker.setColor(defaultColors[selectedIndex] == null ? Color.WHITE : defaultColors[selectedIndex], true);
        this.colorPicker.setShowBorder(this.showBorder);

        if (this.hasLightness) {
            // Adding 0.5 before the int cast rounds the dimension to the nearest pixel, for
            // example 24.6 becomes 25.
            LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (this.getContext().getResources()
                    .getDimension(R.dimen.default_slider_height) + 0.5F));
            sliderParams.setMargins(50, 0, 50, 0);
            this.lightnessSlider = new LightnessSlider(this.getContext());
            this.lightnessSlider.setLayoutParams(sliderParams);
            layout.addView(this.lightnessSlider);
            this.colorPicker.setLightnessSlider(this.lightnessSlider);

            Integer position = 0;
            int index = 0;

                // Repeats the leading-non-null scan, so position equals the picker's
                // selectedIndex.
                while (index < defaultColors.length && defaultColors[index] != null) {
                    index++;
                    position = index / 2;
                }


            this.lightnessSlider.setColor(defaultColors[position] == null ? Color.WHITE : defaultColors[position]);
            this.lightnessSlider.setShowBorder(this.showBorder);
        }



        if (this.hasAlpha) {
            LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (this.getContext().getResources()
                    .getDimension(R.dimen.default_slider_height) + 0.5F));
            sliderParams.setMargins(50, 0, 50, 0);
            this.alphaSlider = new AlphaSlider(this.getContext());
            this.alphaSlider.setLayoutParams(sliderParams);
            layout.addView(this.alphaSlider);
            this.colorPicker.setAlphaSlider(this.alphaSlider);


            Integer position = 0;
            int index = 0;
            // The same scan again, so the alpha slider also starts from the picker's slot.
            while (index < defaultColors.length && defaultColors[index] != null) {
                index++;
                position = index / 2;
            }


            this.alphaSlider.setColor(defaultColors[position] == null ? Color.WHITE : defaultColors[position]);
            this.alphaSlider.setShowBorder(this.showBorder);
        }



      ColorSwatchPanel colorSwatchPanel = new ColorSwatchPanel(this.getContext());

      // findViewById on the panel searches the panel's own view tree, so the lookup works before
      // the panel is added to the layout.
      TextView chooseColor = colorSwatchPanel.findViewById(R.id.choose_color);


      layout.addView(colorSwatchPanel);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);


      chooseColor.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

             // Eight hex digits always, e.g. 0x0AFF0000 gives "#0AFF0000".
             int hexColor = colorPicker.getSelectedColor();
             colorPicker.getAllColors();
             EdgeFragment fragment = host.fragment;
             // toHexString drops leading zeros, so the logged value can be shorter than the stored
             // string, which keeps all eight digits.
             Log.d("ColorPicker", "#" + Integer.toHexString(hexColor));
             // The color is appended before saving, so the saved list, the adapter and the
             // gradient view all receive it.
             fragment.colorList.add(String.format("#%08X", hexColor));
             fragment.getShareUtil().saveColors(fragment.colorList);
             ColorAdapter colorAdapter = fragment.colorAdapter;
             colorAdapter.setColors(fragment.colorList);
             MainActivity.Companion.getViewEdge().getViewGradient().setListColor(fragment.colorList);
	         // The sheet is dismissed only after every consumer has the updated list.
	         dismiss();
         }
      });





      return layout;
   }
}
