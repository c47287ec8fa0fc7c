/*
 * Shows one horoscope entry. start() puts the list position and the item into the intent, and
 * onCreate reads them back, paints the status bar black, and builds the view and a controller for
 * that position and the item's data. The controller runs only between onStart and onStop, so it is
 * started and stopped each time the screen becomes visible or hidden.
 */
package cubes.b92.screens.horoscope;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cubes.b92.screens.common.BaseActivity;

public class HoroscopeActivity extends BaseActivity {

    private HoroscopeController mHoroscopeController;

    public static void start(Context context, int position, HoroscopeListItem horoscopeItem) {
        Intent intent = new Intent(context, HoroscopeActivity.class);
        intent.putExtra("id", position);
        intent.putExtra("data", horoscopeItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to position 0 when the extra is absent.
        int position = getIntent().getIntExtra("id", 0);
        HoroscopeListItem horoscopeItem = (HoroscopeListItem) getIntent().getSerializableExtra("data");

        getWindow().setStatusBarColor(Color.BLACK);

        HoroscopeView horoscopeView = getCompositionRoot()
                .getViewMvcFactory()
                .getHoroscopeView();

        // If the "data" extra is missing, horoscopeItem is null and reading its data field throws
        // NullPointerException.
        mHoroscopeController = getCompositionRoot().getHoroscopeController(position, horoscopeItem.data);
        mHoroscopeController.bindView(horoscopeView);

        setContentView(horoscopeView.getRootView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHoroscopeController.start();
    }

    @Override
    protected void onStop() {
        // The controller is stopped before super.onStop, mirroring start() running after
        // super.onStart.
        mHoroscopeController.stop();
        super.onStop();
    }

}
