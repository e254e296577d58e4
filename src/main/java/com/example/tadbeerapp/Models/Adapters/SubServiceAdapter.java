/*
 * Shows a list of sub-services in a RecyclerView and opens the screen that handles a sub-service
 * when its row is tapped. The adapter holds the caller's list by reference, inflates one row
 * layout per holder and writes each item's name into it. On each bind of an item whose id is 1, it
 * reports that id through the interface passed to the constructor. Each holder sets its arrow
 * direction and click listener once, when it is created, because holders are recycled across rows
 * and only the text changes per bind. On a click, items whose type string is "2" are sent by id to
 * a fixed activity, and all other items go to SubSubServiceActivity. In both cases the item and
 * its parent service travel as Intent extras.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Services.CarServices.BatteryChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.EngineWashActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.FilterChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.OilChangeActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.WashActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.WheelChangeActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.FullMonthActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.SelectiveDaysActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.ACsActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.CarpetActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.CurtainsActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.FloorActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.SofaActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.TanksActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.WindowsActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlCommercialActivity;
import com.example.tadbeerapp.Activities.Services.SubSubServiceActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Models.Classes.SubServiceIDInterface;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.DataSubServices;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

/**
 * Maps DataSubServices items onto rows. The list, the context and the callback all come from the
 * constructor and are not reassigned anywhere in this class.
 */
public class SubServiceAdapter extends RecyclerView.Adapter<SubServiceAdapter.ServicesHolder> {

    /**
     * Used as given, not copied, so changes the caller makes show up here once the adapter is
     * notified. Adapter positions index straight into this list.
     */
    ArrayList<DataSubServices> subServices;
    /**
     * Supplies the saved language to each holder, and is the source of every Intent and
     * startActivity call made on a click.
     */
    Context context;
    /**
     * Receives the id of any bound item whose id is 1 (see onBindViewHolder).
     */
    SubServiceIDInterface subServiceIDInterface;

    /**
     * The arguments are stored as they are, with no null checks, so a null list fails at the first
     * getItemCount call.
     */
    public SubServiceAdapter(Context context, ArrayList<DataSubServices> subServices, SubServiceIDInterface subServiceIDInterface) {
        this.subServices = subServices;
        this.context = context;
        this.subServiceIDInterface = subServiceIDInterface;
    }

    /**
     * viewType is not consulted, so every row uses the same sub_service_list_row layout.
     */
    @NonNull
    @Override
    public ServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView, while leaving it to the RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_service_list_row, parent, false);
        return new ServicesHolder(view);
    }

    /**
     * Binding touches only the row text and the id callback. The arrow and the click handling are
     * set when the holder is built, so nothing here depends on the item's type.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ServicesHolder holder, final int position) {
        // This runs on every bind, not once. For a list with ids 1, 4, 7,
        // onSetSubServiceIdValue(1) is called whenever position 0 is bound, including each time it
        // scrolls back into view, and never for the other two rows.
        if(subServices.get(position).getId() == 1){
            subServiceIDInterface.onSetSubServiceIdValue(subServices.get(position).getId());
        }
        // The name is set only when it is non-null and non-empty. Otherwise the TextView keeps its
        // previous text, which for a recycled holder is the name of the row it last showed.
        if (subServices.get(position).getName() != null && subServices.get(position).getName().length() > 0) {
            holder.text.setText(subServices.get(position).getName());
        }
    }

    /**
     * The count reads the held list directly, so an empty list gives no rows and no binds.
     */
    @Override
    public int getItemCount() {
        return subServices.size();
    }

    /**
     * Declared as an inner class, not static, so each holder's click listener can reach the
     * adapter's context and subServices list.
     */
    public class ServicesHolder extends RecyclerView.ViewHolder {

        public TextView text;
        ImageView imageView;

        /**
         * View lookups, arrow rotation and the click listener are set once per holder here, not
         * per bind, so they stay valid as the holder is reused for other positions.
         */
        public ServicesHolder(View view) {
            super(view);
            // The holder keeps R.id.txt and R.id.arrow from the inflated row, so later binds need
            // no further view searches.
            text = view.findViewById(R.id.txt);
            imageView = view.findViewById(R.id.arrow);
            // When the saved language code is "ar", the arrow is turned half a turn so it points
            // the other way. The setting is read only when the holder is created, so existing
            // holders keep their rotation until new ones are made.
            if(SharedPreferencesManager.getInstance(context).getLang().equals("ar")) {
                imageView.setRotation(180f);
            }

            // Every click reads the holder's current adapter position, so the item used is the one
            // shown now, not the one the holder was first bound to.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return; // the row is being removed or laid out
                    // The type is compared as text, so only the exact string "2" takes the
                    // id-based routing. Any other value, such as "1" or "02", falls through to the
                    // SubSubServiceActivity route at the end.
                    if (subServices.get(getAdapterPosition()).getType().equals("2")){
                        // Within type "2", the id picks the activity, and each branch sends the
                        // same six extras: sub_service_id and service_title from the item, service
                        // and service_id from its parent, and model_name and company_type. For
                        // example, type "2" with id 13 opens CarpetActivity with sub_service_id
                        // 13. A type "2" item whose id matches none of the listed values starts
                        // nothing, so the tap has no visible effect.
                        if (subServices.get(getAdapterPosition()).getId() == 10){
                            Intent intent = new Intent(context, TanksActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            // getParent_service() is dereferenced for both its name and its id, so
                            // an item without a parent service throws when clicked.
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            // The activity is started from the context held by the adapter, not
                            // from the clicked view's own context.
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 8){
                            Intent intent = new Intent(context, FullMonthActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 9){
                            Intent intent = new Intent(context, SelectiveDaysActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 11){
                            Intent intent = new Intent(context, ACsActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 12){
                            Intent intent = new Intent(context, SofaActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 13){
                            Intent intent = new Intent(context, CarpetActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 14){
                            Intent intent = new Intent(context, WindowsActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 15){
                            Intent intent = new Intent(context, FloorActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 16){
                            Intent intent = new Intent(context, CurtainsActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 8){
                            Intent intent = new Intent(context, FullMonthActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 17){
                            Intent intent = new Intent(context, WashActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 18){
                            // Only this branch logs. It writes the id under the tag "servicee"
                            // before building the Intent.
                            Log.d("servicee", subServices.get(getAdapterPosition()).getId() + "");
                            Intent intent = new Intent(context, OilChangeActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 19){
                            Intent intent = new Intent(context, BatteryChangeActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 20){
                            Intent intent = new Intent(context, WheelChangeActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 21){
                            Intent intent = new Intent(context, FilterChangeActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 22){
                            Intent intent = new Intent(context, EngineWashActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 23){
                            // Id 23 is the one type "2" route that opens a side-menu screen,
                            // AllCompaniesActivity, rather than a service screen. It still
                            // receives the same six extras.
                            Intent intent = new Intent(context, AllCompaniesActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                        else if (subServices.get(getAdapterPosition()).getId() == 26){
                            // Id 26 opens PestControlCommercialActivity. Ids 24 and 25, like every
                            // other unlisted id, start nothing when the type is "2".
                            Intent intent = new Intent(context, PestControlCommercialActivity.class);
                            intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                            intent.putExtra("service_title", subServices.get(getAdapterPosition()).getName());
                            intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                            intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                            intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                            intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                            context.startActivity(intent);
                        }
                    }
                    else {
                        // Every item whose type is not "2" opens SubSubServiceActivity, whatever
                        // its id. For example, type "1" with id 5 opens it with sub_service_id 5
                        // and the parent service's name and id.
                        Intent intent = new Intent(context, SubSubServiceActivity.class);
                        intent.putExtra("sub_service_id", subServices.get(getAdapterPosition()).getId());
                        // This route passes the name under sub_service_title instead of
                        // service_title, so the receiving screen must read that key. The other
                        // five keys are the same as in the id-based routes.
                        intent.putExtra("sub_service_title", subServices.get(getAdapterPosition()).getName());
                        intent.putExtra("service", subServices.get(getAdapterPosition()).getParent_service().getName());
                        intent.putExtra("service_id", subServices.get(getAdapterPosition()).getParent_service().getId());
                        intent.putExtra("model_name", subServices.get(getAdapterPosition()).getModel_name());
                        intent.putExtra("company_type", subServices.get(getAdapterPosition()).getCompany_service_type());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
