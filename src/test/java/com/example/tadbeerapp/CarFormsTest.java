/*
 * Drives each car service form from its Home row to the companies' list, checking that the form
 * refuses to go on while its data is incomplete and that each company card then shows the expected
 * cost. `form` opens a form and checks the empty refusal. `cars` fills the per-car widgets, whose
 * ids end in the car's number and are looked up by name through `id`. `modelForm` runs that whole
 * path for the forms that take a car model. The wheel change test also goes through the gallery
 * permission and the picker's result before quoting. The comprehensive test enters from the car
 * service menu instead of Home.
 */
package com.example.tadbeerapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.tadbeerapp.Activities.DateAndTime.DateAndTimeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.BatteryChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.CarServiceActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.ComprehensiveServiceActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.EngineWashActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.FilterChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.OilChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.WashActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.WheelChangeActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** Car service forms, each opened from Home > Car Services > its row. */
public class CarFormsTest extends BookingFormSupport {

    /** Opens the form from its row, waits for the look-ups, and refuses Next while nothing is chosen. */
    private <T extends Activity> T form(String row, Class<T> form, int nextId) throws Exception {
        // `fromSubService` taps the "Car Services" card on Home, then this row, and returns the
        // form it opens.
        T f = fromSubService("Car Services", row, form);
        // The spinner is fetched before Next is pressed so that the look-ups are loaded first. The
        // returned spinner itself is not used.
        spinner(f, R.id.car_number_spinner);
        assertRefused(f, nextId, R.string.missing_data);
        return f;
    }

    /** Car i gets type i and size i from the look-ups, and the model or (wash) clean type given. */
    private static void cars(Activity f, Object... perCar) throws Exception {
        // The car count's position is the number of cars, since position 0 is "Choose". Two
        // entries in `perCar` therefore select position 2 and show the widgets for cars 1 and 2.
        select(f, R.id.car_number_spinner, perCar.length);
        // The index starts at 1 because the widget ids are numbered from 1, as in
        // `car_type_spinner1`.
        for (int i = 1; i <= perCar.length; i++) {
            // Position i of each look-up is used, so car 1 gets type 1 and size 1, and car 2 gets
            // type 2 and size 2.
            select(f, id(f, "car_type_spinner" + i), i);
            select(f, id(f, "car_size_spinner" + i), i);
            // An Integer entry is a clean-type position, used by the wash form. A String is typed
            // as the car model. For example, `cars(f, 3, 1)` gives car 1 clean type 3 and car 2
            // clean type 1.
            if (perCar[i - 1] instanceof Integer) select(f, id(f, "clean_spinner" + i), (Integer) perCar[i - 1]);
            else type(f, id(f, "car_model_text" + i), (String) perCar[i - 1]);
        }
    }

    /**
     * `getIdentifier` resolves the numbered ids by name at run time and returns 0 when no id has
     * that name.
     */
    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void washPricesEachCarWithItsTypeSizeAndCleanType() throws Exception {
        WashActivity f = form("Car Wash", WashActivity.class, R.id.nexthourbtn);
        // Car 2 is complete but car 1's spinners are still unset, so the next check expects the
        // same refusal.
        select(f, R.id.car_number_spinner, 2); // only the second car filled in
        select(f, R.id.car_type_spinner2, 2);
        select(f, R.id.car_size_spinner2, 2);
        select(f, R.id.clean_spinner2, 1);
        assertRefused(f, R.id.nexthourbtn, R.string.missing_data);
        // This fills both cars, replacing the partial entry above.
        cars(f, 3, 1);
        AllCompaniesActivity all = companies(f, R.id.nexthourbtn);
        assertEquals(asList("Clean Home Co. 6.000 BD", "Sparkle Services 7.000 BD", "Car Care Centre 8.000 BD"), offers(all));
        // The per-car values are handed on as list strings. Here "[1, 2]" holds one entry per car.
        assertEquals("[1, 2]", all.getIntent().getStringExtra("start_date"));
        // "cleaners" holds the clean-type positions in car order: car 1 took 3 and car 2 took 1.
        assertEquals("[3, 1]", all.getIntent().getStringExtra("cleaners"));
    }

    private void modelForm(String row, Class<? extends Activity> form, String[] models, String... expected) throws Exception {
        Activity f = form(row, form, R.id.nexthourbtn);
        // The model is typed first, so the refusal that follows comes from the car count alone.
        type(f, R.id.car_model_text1, models[0]); // the car count still on "Choose"
        assertRefused(f, R.id.nexthourbtn, R.string.missing_data);
        // The cast passes the array as the varargs list itself, so each model becomes one car,
        // rather than the whole array becoming a single String-less entry.
        cars(f, (Object[]) models);
        assertEquals(asList(expected), offers(companies(f, R.id.nexthourbtn)));
    }

    @Test
    public void engineWash() throws Exception {
        modelForm("Engine Wash", EngineWashActivity.class, new String[]{"Civic"}, "Sparkle Services 6.000 BD", "Car Care Centre 5.500 BD");
    }

    @Test
    public void oilChange() throws Exception {
        // Three cars here: the count spinner is set to 3 and each car gets its own type, size and
        // model.
        modelForm("Oil Change", OilChangeActivity.class, new String[]{"Civic", "Corolla", "Patrol"},
                "Sparkle Services 39.000 BD", "Car Care Centre 34.500 BD");
    }

    @Test
    public void filterChange() throws Exception {
        modelForm("Filter Change", FilterChangeActivity.class, new String[]{"Civic", "Corolla"}, "Sparkle Services 10.000 BD", "Car Care Centre 9.000 BD");
    }

    @Test
    public void batteryChange() throws Exception {
        modelForm("Battery Change", BatteryChangeActivity.class, new String[]{"Civic", "Corolla"}, "Sparkle Services 56.000 BD", "Car Care Centre 50.000 BD");
    }

    @Test
    public void wheelChangeNeedsAPhotoPickedFromTheGallery() throws Exception {
        WheelChangeActivity f = form("Wheel Change", WheelChangeActivity.class, R.id.quote_btn);
        // A complete car alone is not enough for this form, because the quote also needs a photo.
        cars(f, "Civic");
        assertRefused(f, R.id.quote_btn, R.string.missing_data);

        click(f, R.id.upload_photo_btn);
        // Choosing the gallery option in the upload dialog is what triggers the permission request
        // checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(f).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(f.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is recorded on the application, and the form's callback is then called
        // directly with the recorded request code.
        f.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the form starts the picker for a result.
        Intent picker = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        Uri image = Uri.parse("content://media/external/images/media/7");
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        // The content resolver is made to serve the bytes for this Uri, so the form can read the
        // picked image.
        shadowOf(f.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png));
        shadowOf(f).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        // Without this, the later `next` lookup would find the picker instead of the companies
        // screen.
        shadowOf(f).clearNextStartedActivities(); // the gallery picker
        select(f, R.id.car_number_spinner, 0); // the car count back on "Choose"
        // Having the photo does not lift the refusal while the car count is back on "Choose".
        assertRefused(f, R.id.quote_btn, R.string.missing_data);
        select(f, R.id.car_number_spinner, 1);

        AllCompaniesActivity all = companies(f, R.id.quote_btn);
        assertEquals(asList("Sparkle Services 10.000 BD", "Car Care Centre 9.000 BD"), offers(all));
        // The "realPathing" extra names a file whose contents must equal the bytes served for the
        // picked Uri.
        assertArrayEquals(png, Files.readAllBytes(new File(all.getIntent().getStringExtra("realPathing")).toPath()));
    }

    @Test
    public void comprehensiveServiceOpensTheCompaniesAndAsksForAPackage() throws Exception {
        // The car service menu opens its forms with a plain intent, as the Services page opens it.
        CarServiceActivity menu = Robolectric.buildActivity(CarServiceActivity.class).setup().get();
        click(menu, R.id.comprehensive_layout);
        // This form starts the companies screen as soon as it opens, before any input, which is
        // what the next check reads.
        ComprehensiveServiceActivity f = next(menu, ComprehensiveServiceActivity.class);
        // a quotation: the companies are listed without a price
        assertEquals(asList("Clean Home Co.", "Sparkle Services", "Car Care Centre"), offers(next(f, AllCompaniesActivity.class)));

        // With no package chosen, Next is refused.
        assertRefused(f, R.id.nextbtn, R.string.missing_data);
        select(f, R.id.package_spinner, 1);
        type(f, R.id.requirments, "Check the brakes");
        click(f, R.id.nextbtn);
        Intent date = shadowOf(f).getNextStartedActivity();
        assertEquals(DateAndTimeActivity.class.getName(), date.getComponent().getClassName());
        assertEquals("Check the brakes", date.getStringExtra("requirements"));
        // After package position 1, the intent to the date screen carries `material` 1.
        assertEquals(1, date.getIntExtra("material", 0));
    }
}
