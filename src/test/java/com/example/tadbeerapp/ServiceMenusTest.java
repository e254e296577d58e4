/*
 * Walks from the services page into each service menu and checks that every option on it opens its
 * form. menu clicks a card on the shared services activity and returns the menu screen it started.
 * opens takes a screen, an array of view ids and the expected activity classes in the same order.
 * Residential pest control is a second-level menu, reached from the pest control menu before its
 * flat and house check boxes are tried.
 */
package com.example.tadbeerapp;

import android.app.Activity;

import com.example.tadbeerapp.Activities.Services.CarServices.BatteryChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.CarServiceActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.ComprehensiveServiceActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.EngineWashActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.FilterChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.OilChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.WashActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.WheelChangeActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.CleanersByMonthActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.FullMonthActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.SelectiveDaysActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.ACsActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.CarpetActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.CurtainsActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.DeepCleaningActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.FloorActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.SofaActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.TanksActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.WindowsActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.FlatActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.HouseActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlCommercialActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlResidentialActivity;
import com.example.tadbeerapp.Activities.SideMenu.ServicesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 17: the service menus, opened from the Services page, open their forms. */
public class ServiceMenusTest extends AppTestSupport {

    /**
     * Assigned at the start of the test, and menu reads it, so menu cannot be called before that
     * assignment.
     */
    ServicesActivity services;

    <T extends Activity> T menu(int card, Class<T> type) throws Exception {
        click(services, card);
        return next(services, type);
    }

    @Test
    public void menusOpenTheirForms() throws Exception {
        services = Robolectric.buildActivity(ServicesActivity.class).setup().get();

        // The id array and the class list pair by position, so the seven deep cleaning rows must
        // stay in the same order as their seven classes.
        opens(menu(R.id.deepcleaningcard, DeepCleaningActivity.class),
                new int[]{R.id.tanks_layout, R.id.acs_layout, R.id.sofa_layout, R.id.carpet_layout, R.id.windows_layout,
                        R.id.floors_layout, R.id.curtains_layout},
                TanksActivity.class, ACsActivity.class, SofaActivity.class, CarpetActivity.class, WindowsActivity.class,
                FloorActivity.class, CurtainsActivity.class);
        // The car services menu pairs its seven rows with their seven forms in the same way.
        opens(menu(R.id.carwashcard, CarServiceActivity.class),
                new int[]{R.id.wash_layout, R.id.oil_layout, R.id.battery_layout, R.id.wheel_layout, R.id.filter_layout,
                        R.id.engine_layout, R.id.comprehensive_layout},
                WashActivity.class, OilChangeActivity.class, BatteryChangeActivity.class, WheelChangeActivity.class,
                FilterChangeActivity.class, EngineWashActivity.class, ComprehensiveServiceActivity.class);

        // Pest control splits two ways: commercial goes straight to its form, while residential
        // opens a further menu whose entries are check boxes rather than layouts.
        PestControlActivity pest = menu(R.id.pestcontrolcard, PestControlActivity.class);
        opens(pest, new int[]{R.id.commercial_layout}, PestControlCommercialActivity.class);
        click(pest, R.id.residential_layout);
        opens(next(pest, PestControlResidentialActivity.class),
                new int[]{R.id.flat_check_box, R.id.house_check_box}, FlatActivity.class, HouseActivity.class);

        // Cleaners by month offers two plans, each opening its own form.
        opens(menu(R.id.cleanersbymonthscard, CleanersByMonthActivity.class),
                new int[]{R.id.full_month_layout, R.id.selective_days_layout}, FullMonthActivity.class, SelectiveDaysActivity.class);
    }
}
