/*
 * Shows a paged news list with a floating menu that opens appointment and license forms.
 * onActivityCreated creates a MainPresenter with this fragment as its view and asks it for page 1.
 * The presenter answers through showNews and the progress, error and message callbacks. showNews
 * either installs a new adapter or appends to the current one, and its scroll listener asks for
 * the next page at the list's bottom. The page counter and the static isloading flag decide which
 * page is requested and whether more load; onStop and onDestroy cancel the presenter's call.
 */
package rtad.sh.com.rtad.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.rdo.endlessrecyclerviewadapter.EndlessRecyclerViewScrollListener;

import java.util.List;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.adapter.RecyclerAdapter;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.model.Data;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;
import rtad.sh.com.rtad.view.MainActivity;

public class NewsFragment extends Fragment implements PresenterActions.NewsView {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fabMenu;
    @BindView(R.id.li_error)
    LinearLayout liError;
    @BindView(R.id.bt_retry)
    Button btRetry;
    @BindView(R.id.fab_drivinglicense)
    FloatingActionButton fabDrivinglicense;
    @BindView(R.id.fab_carlicense)
    FloatingActionButton fabCarlicense;
    @BindView(R.id.fab_carrule)
    FloatingActionButton fabCarrule;
    @BindView(R.id.fab_carcheck)
    FloatingActionButton fab_carcheck;


    private View news;
    /**
     * Number of the last page requested. It starts at 1, grows by one on each bottom-of-list load
     * and returns to 1 on retry.
     */
    private int page = 1;
    private MainPresenter mainPresenter;
    /**
     * Static, so every instance of this class shares the adapter and it outlives any single
     * fragment. showNews replaces it on each first-page load.
     */
    public static RecyclerAdapter recyclerAdapter;
    /**
     * Gates endless scrolling together with the adapter's refreshing state. Being public static,
     * one value is shared by all instances and can be changed by code outside this class.
     */
    public static boolean isloading=true;

    private final String TAG = NewsFragment.class.getSimpleName();

    /**
     * Resets the shared flag so a new fragment starts with loading enabled, even if an earlier one
     * left it false.
     */
    public NewsFragment(){
        isloading=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        news = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, news);
        return news;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainPresenter = new MainPresenter(this, getActivity());
        // The second argument 1 marks a first-page load, which makes showNews build a fresh
        // adapter.
        mainPresenter.loadNews(page, 1);

        initialize();
    }

    /**
     * Each menu item closes the menu with animation, then swaps in its form. The title comes from
     * the uni string when CommonData.checkFont is true for this activity, and from the plain
     * string otherwise.
     */
    @OnClick(R.id.fab_drivinglicense)
    void clickFabmenu() {
        fabMenu.close(true);
        if (CommonData.checkFont(getActivity())) {
            MainActivity.changeFragment(new DrivingAppointmentFormFrag(), getResources().getString(R.string.drivingoneuni),getFragmentManager());
        } else {
            MainActivity.changeFragment(new DrivingAppointmentFormFrag(), getResources().getString(R.string.drivingone),getFragmentManager());
        }
    }

    @OnClick(R.id.fab_carlicense)
    void clickCarLicense() {
        fabMenu.close(true);
        if (CommonData.checkFont(getActivity())) {
            MainActivity.changeFragment(new CarAppointmentFormFrag(), getResources().getString(R.string.drivingoneuni),getFragmentManager());
        } else {
            MainActivity.changeFragment(new CarAppointmentFormFrag(), getResources().getString(R.string.drivingone),getFragmentManager());
        }
    }

    @OnClick(R.id.fab_carrule)
    void clickCarRule() {
        fabMenu.close(true);
        if (CommonData.checkFont(getActivity())) {
            MainActivity.changeFragment(new CarRuleAppointmentFrag(), getResources().getString(R.string.drivingoneuni),getFragmentManager());
        } else {
            MainActivity.changeFragment(new CarRuleAppointmentFrag(), getResources().getString(R.string.drivingone),getFragmentManager());
        }
    }

    @OnClick(R.id.fab_carcheck)
    void clickCarCheck() {
        fabMenu.close(true);
        if (CommonData.checkFont(getActivity())) {
            MainActivity.changeFragment(new CheckCarLicenseFrag(), getResources().getString(R.string.drivingoneuni),getFragmentManager());
        } else {
            MainActivity.changeFragment(new CheckCarLicenseFrag(), getResources().getString(R.string.drivingone),getFragmentManager());
        }
    }

    @OnClick(R.id.bt_retry)
    void clickRetry(){
        // Starts over from page 1 with loading re-enabled and load type 1, so the reply replaces
        // the list instead of being appended.
        page = 1;
        isloading = true;
        mainPresenter.loadNews(page, 1);
    }

    @Override
    public void showNews(List<Data> list, int loadType) {

        // A reply can arrive after the fragment has left its activity; returning then avoids using
        // a null context.
        if (getActivity() == null) {
            return;
        } else {
            // Example: the first call, with load type 1, builds the adapter over page 1's items. A
            // scroll to the bottom then raises page to 2 and requests load type 2, so that reply
            // goes through addNewPage and lands after the items already shown.
            if (loadType == 1) {
                recyclerAdapter = new RecyclerAdapter(list, getActivity(), CommonData.NEWVIEW);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setAdapter(recyclerAdapter);

            } else {
               recyclerAdapter.addNewPage(list);
            }
            // Added with addOnScrollListener, so it runs alongside the single listener that
            // initialize installs through setOnScrollListener.
            recycler.addOnScrollListener(new EndlessRecyclerViewScrollListener() {

                // Load More News
                @Override
                public void onScrolledToBottom() {
                    page++;
                    Log.d(TAG, page + "/" + isloading);
                    // The indicator is shown before the request goes out, so the bottom of the
                    // list shows pending work while the next page is fetched with load type 2.
                    recyclerAdapter.showLoadingIndicator();
                    mainPresenter.loadNews(page, 2);
                }


                @Override
                public boolean endlessScrollEnabled() {
                    // More pages are requested only while the adapter is not refreshing and
                    // isloading is true. If either condition fails, page stops growing.
                    return !recyclerAdapter.isRefreshing() && isloading;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this screen's request held in its presenter's call. This is skipped when no
        // network is connected.
        if (MyNetwork.isNetworkConnected(getActivity())) {
            mainPresenter.call.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same check and cancellation as in onDestroy, run as soon as the fragment stops being
        // visible.
        if (MyNetwork.isNetworkConnected(getActivity())) {
            mainPresenter.call.cancel();
        }
    }

    @Override
    public void showNetworkError(String message) {
        // Shows the error panel without using the message text. hideNetworkError uses INVISIBLE,
        // which keeps the panel's space in the layout.
        liError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetworkError() {
        liError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initialize() {

        // When checkFont is true, labels come from the uni string resources. The check-car label
        // has no such resource here, so its single string is converted with Rabbit.zg2uni instead.
        if (CommonData.checkFont(getActivity())) {
            btRetry.setText(getActivity().getResources().getString(R.string.retryuni));
            fabDrivinglicense.setLabelText(getActivity().getResources().getString(R.string.drivinglicenseuni));
            fabCarlicense.setLabelText(getActivity().getResources().getString(R.string.carlicenseuni));
            fabCarrule.setLabelText(getActivity().getResources().getString(R.string.drivingtraininguni));
            fab_carcheck.setLabelText(Rabbit.zg2uni(getString(R.string.checkcar)));
        } else {
            fabDrivinglicense.setLabelText(getActivity().getResources().getString(R.string.drivinglicense));
            fabCarlicense.setLabelText(getActivity().getResources().getString(R.string.carlicense));
            fabCarrule.setLabelText(getActivity().getResources().getString(R.string.drivingtraining));
            btRetry.setText(getActivity().getResources().getString(R.string.retry));
            fab_carcheck.setLabelText(getString(R.string.checkcar));
        }

        // setOnScrollListener holds only one listener. This one hides the menu while scrolling
        // down (dy greater than 0) and shows it on any upward scroll. It checks visibility first,
        // so an animation starts only when the state actually changes.
        recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0 && fabMenu.getVisibility() == View.VISIBLE) {
                    fabMenu.hideMenu(true);
                } else if (dy < 0 && fabMenu.getVisibility() != View.VISIBLE) {
                    fabMenu.showMenu(true);
                }
            }


        });

    }
}
