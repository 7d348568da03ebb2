package rtad.sh.com.rtad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import rtad.sh.com.rtad.view.DetailActivity;

/**
 * Image getter for DetailActivity's HTML body. Each image source is recorded in
 * DetailActivity.images and fetched off the main thread; the text is re-laid out when it arrives,
 * and progressBar3 hides once every image has arrived.
 */
public class URLImageParser implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        DetailActivity.images.add(source);
        URLDrawable urlDrawable = new URLDrawable();
        new ImageGetterAsyncTask(urlDrawable, source).execute();
        return urlDrawable;
    }

    private class ImageGetterAsyncTask extends AsyncTask<Void, Void, Drawable> {
        private final URLDrawable urlDrawable;
        private final String source;

        ImageGetterAsyncTask(URLDrawable urlDrawable, String source) {
            this.urlDrawable = urlDrawable;
            this.source = source;
        }

        @Override
        protected Drawable doInBackground(Void... params) {
            try (InputStream is = new URL(source).openStream()) {
                return new BitmapDrawable(context.getResources(), is);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (result != null) {
                result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
                urlDrawable.setBounds(result.getBounds());
                urlDrawable.drawable = result;
                // Setting the text again makes the TextView measure the image's new bounds.
                textView.setText(textView.getText());
            }
            DetailActivity.images.remove(source);
            if (DetailActivity.images.isEmpty()) {
                DetailActivity.progressBar3.setVisibility(View.INVISIBLE);
            }
        }
    }

    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
