/*
 * Lists Data posts in an endless-scrolling RecyclerView and supplies a progress layout for the
 * base adapter's footer row. Data rows are created only when showtype is CommonData.NEWVIEW.
 * Binding writes the post's date, its title and its content turned from HTML into plain text, all
 * passed through Rabbit.uni2zg when CommonData.checkFont is false. Tapping a row opens
 * DetailActivity with the title and the unconverted HTML content.
 */
package rtad.sh.com.rtad.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rdo.endlessrecyclerviewadapter.EndlessRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.model.Data;
import rtad.sh.com.rtad.view.DetailActivity;

public class RecyclerAdapter extends EndlessRecyclerViewAdapter {

    /**
     * The same list is handed to the superclass, so the base adapter and the binding code see the
     * same items.
     */
    private final List<Data> data;
    private final Context context;
    private final int showtype;
    private final SimpleDateFormat dateFormat;

    public RecyclerAdapter(List data, Context context,int showtype) {
        super(data,context);
        this.data = data;
        this.context = context;
        this.showtype = showtype;
        // Parses and reformats post dates in the default locale; parse stops after the pattern, so
        // "2018-03-05T10:20:00" shows as "2018-03-05".
        dateFormat  = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, RecyclerView.ViewHolder viewType) {
        // The second parameter is not used; every footer uses progress_view.
        return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.progress_view, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (showtype == CommonData.NEWVIEW)
            return new NewHolder(LayoutInflater.from(context).inflate(R.layout.new_item, parent, false));
        else
            return null;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindDataViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left as they are.
        if (holder instanceof NewHolder){
            try {
                // The post's date is parsed and formatted with the same pattern again. A
                // ParseException is only logged, and postdate keeps whatever text it had.
                Date convertedDate = dateFormat.parse(data.get(position).getDate());
                ((NewHolder) holder).postdate.setText(dateFormat.format(convertedDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Decides how titles and content are shown: as-is when the check passes, or passed
            // through Rabbit.uni2zg when it fails.
            if (CommonData.checkFont(context)) {
                ((NewHolder) holder).title.setText(data.get(position).getTitle().getRendered());
                ((NewHolder) holder).des.setText(Html.fromHtml(data.get(position).getContent().getRendered()).toString());
            }else {
                ((NewHolder) holder).title.setText(Rabbit.uni2zg(data.get(position).getTitle().getRendered()));
                ((NewHolder) holder).des.setText(Rabbit.uni2zg(Html.fromHtml(data.get(position).getContent().getRendered()).toString()));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras carry the rendered title and content with no HTML stripping and
                    // no Rabbit conversion, unlike the row's text.
                    context.startActivity(new Intent(context, DetailActivity.class)
                            .putExtra("title",data.get(position).getTitle().getRendered())
                            .putExtra("des",data.get(position).getContent().getRendered()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Left to the base adapter, so its count, not data.size(), decides how many rows appear.
        return super.getItemCount();
    }

    /**
     * Its fields are assigned directly by RecyclerAdapter$NewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public class NewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.postdate)
        TextView postdate;
        @BindView(R.id.newtitle)
        TextView title;
        @BindView(R.id.postdescription)
        TextView des;
        NewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View view) {
            super(view);
            // FooterHolder declares no bound fields, so this call has nothing to fill.
            ButterKnife.bind(this, view);
        }
    }
}
