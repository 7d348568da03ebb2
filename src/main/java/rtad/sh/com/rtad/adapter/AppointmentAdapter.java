/*
 * Shows a list of strings as RecyclerView rows and turns a tap on a row into a start of
 * KalaActivity with an int "type" extra. Each row's text comes from the list at that row's
 * position. The type given to the constructor chooses between two ways of mapping a position to a
 * screen: a chain of position checks, or a lookup in KALA_TYPES. The row and its forward button
 * carry the same click handling, so tapping either one starts the same screen.
 */
package rtad.sh.com.rtad.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.view.KalaActivity;

public class AppointmentAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start activities, so it must be able to start an activity.
     */
    Context context;
    /**
     * Only read by this adapter; the row count follows the list's current size.
     */
    List<String> list;
    int type;
    /** The kala list's KalaActivity types, in AppointmentActivity's order of its rows. */
    private static final int[] KALA_TYPES = {CommonData.KALANEWVIEW, CommonData.KALARENEWALVIEW,
            CommonData.KALAEDITVIEW, CommonData.KALACOPYVIEW, CommonData.KALATEMPIEW};

    /**
     * The type value decides which screen a row click opens: CommonData.APPOINTMENTVIEW rows open
     * the four booking forms and the e-licence form, any other type's rows the kala forms, each in
     * KalaActivity.
     */
    public AppointmentAdapter(Context context, List<String> list,int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row; parent
        // is still passed so the row's layout params resolve against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates Holder instances.
        Holder holder1 = (Holder) holder;
        holder1.textView.setText(list.get(position));
        // Listeners are set again on each bind, so a recycled holder loses the handlers from its
        // previous position.
        holder1.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == CommonData.APPOINTMENTVIEW){
                    Intent intent = new Intent(context, KalaActivity.class);
                    // Positions 0 to 4 each pick a screen type; any later position starts
                    // KalaActivity with no "type" extra. The position is the one captured at bind
                    // time.
                    if (position == 0){
                        intent.putExtra("type",CommonData.DRIVENLICENSEVIEW);
                    }else if (position == 1){
                        intent.putExtra("type",CommonData.CARLICENSEVIEW);
                    }else if (position == 2){
                        intent.putExtra("type",CommonData.TRAININGVIEW);
                    }else if (position == 3){
                        intent.putExtra("type",CommonData.CHECKLICENSEVIEW);
                    }else if (position == 4){
                        intent.putExtra("type",CommonData.ELICENSEVIEW);
                    }
                    context.startActivity(intent);
                } else {
                    // Here the position indexes KALA_TYPES directly; for example, the second row
                    // (position 1) starts KalaActivity with CommonData.KALARENEWALVIEW.
                    context.startActivity(new Intent(context, KalaActivity.class).putExtra("type", KALA_TYPES[position]));
                }
            }
        });
        // Repeats the button's choice so that a tap anywhere on the row does what the button does.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == CommonData.APPOINTMENTVIEW){
                    Intent intent = new Intent(context, KalaActivity.class);
                    if (position == 0){
                        intent.putExtra("type",CommonData.DRIVENLICENSEVIEW);
                    }else if (position == 1){
                        intent.putExtra("type",CommonData.CARLICENSEVIEW);
                    }else if (position == 2){
                        intent.putExtra("type",CommonData.TRAININGVIEW);
                    }else if (position == 3){
                        intent.putExtra("type",CommonData.CHECKLICENSEVIEW);
                    }else if (position == 4){
                        intent.putExtra("type",CommonData.ELICENSEVIEW);
                    }
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, KalaActivity.class).putExtra("type", KALA_TYPES[position]));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no click handler is ever bound.
        return list.size();
    }

    /**
     * Its fields are package-private because AppointmentAdapter$Holder_ViewBinding assigns them
     * directly.
     */
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtItem)
        TextView textView;
        @BindView(R.id.imgbtnForward)
        ImageButton imageButton;
        Holder(View view) {
            super(view);
            // Fills textView and imageButton from the row; a row layout without txtItem or
            // imgbtnForward fails here.
            ButterKnife.bind(this,view);
        }
    }
}
