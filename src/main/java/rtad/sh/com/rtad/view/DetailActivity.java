/*
 * Shows one item's title and HTML description, taken from the launching intent's "title" and "des"
 * extras, under a toolbar whose back arrow closes the screen. When CommonData.checkFont returns
 * true, the uni resource strings and the raw extras are used; otherwise the plain strings are used
 * and the extras pass through Rabbit.uni2zg. The description is rendered by Html.fromHtml with a
 * URLImageParser tied to the description view. The static images list and progressBar3 are both
 * set before that parse.
 */
package rtad.sh.com.rtad.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.widget.URLImageParser;

public class DetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_des)
    TextView detailDes;
    /**
     * Public static and reassigned on every onCreate, so it points at the bar of the most recently
     * created DetailActivity.
     */
    public static ProgressBar progressBar3;
    /**
     * Replaced by a new empty list on each onCreate, before the description is parsed. Its size
     * after the parse decides whether progressBar3 is shown.
     */
    public static ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before. The
        // built-in title is blanked so only toolbartitle shows text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        if (CommonData.checkFont(this)) {
            toolbartitle.setText(getResources().getString(R.string.detailtitleuni));
        } else {
            toolbartitle.setText(getResources().getString(R.string.detailtitle));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assigned before the parser is built and the HTML is parsed, so during the parse the
        // static field already refers to this screen's bar.
        progressBar3 = findViewById(R.id.progressBar3);
        images = new ArrayList<>();
        images.clear();
        URLImageParser p = new URLImageParser(this, detailDes);
        if (CommonData.checkFont(this)) {
            Log.d("DetailActivity", "ok");
            detailTitle.setText(getIntent().getStringExtra("title"));
            // Html.fromHtml asks the image getter p for a drawable for each img tag. The null tag
            // handler means unknown tags are ignored.
            detailDes.setText(Html.fromHtml(getIntent().getStringExtra("des"), p, null));

        } else {
            Log.d("DetailActivity", "OKOK");
            detailTitle.setText(Rabbit.uni2zg(getIntent().getStringExtra("title")));
            detailDes.setText(Html.fromHtml(Rabbit.uni2zg(getIntent().getStringExtra("des")), p, null));
        }
        if (images.size() > 0) {
            progressBar3.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the bar but keeps its layout space, unlike GONE.
            progressBar3.setVisibility(View.INVISIBLE);
        }
        // Without LinkMovementMethod, anchors in the parsed HTML would be drawn as links but would
        // not respond to taps.
        detailDes.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
