/*
 * Serves many screens from one presenter. Each constructor binds one view interface plus the
 * Context, and each method then works only with that view. A method checks its input, shows
 * progress, builds an API_Connect client from GetRetrofit and enqueues an asynchronous call. Its
 * callbacks hide the progress and route the outcome back: a status or response code of "000" leads
 * to a success dialog, a message or a detail activity, while HTTP errors and transport failures
 * show error strings, mostly in the variant picked by CommonData.checkFont. The news path also
 * shares static state in NewsFragment, and the drawer path maps menu positions to fragments or
 * guide downloads.
 */
package rtad.sh.com.rtad.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.api.API_Connect;
import rtad.sh.com.rtad.api.GetRetrofit;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.fragment.CarAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.CarRuleAppointmentFrag;
import rtad.sh.com.rtad.fragment.CheckCarLicenseFrag;
import rtad.sh.com.rtad.fragment.DrivingAppointmentFormFrag;
import rtad.sh.com.rtad.fragment.NewsFragment;
import rtad.sh.com.rtad.fragment.RequestDateApplyFrag;
import rtad.sh.com.rtad.model.Data;
import rtad.sh.com.rtad.model.DataResponse;
import rtad.sh.com.rtad.networkconfig.MyNetwork;
import rtad.sh.com.rtad.view.CarInfoActivity;
import rtad.sh.com.rtad.view.DrivingUserInfoActivity;

public class MainPresenter implements PresenterActions.AllActions {
    private final String TAG = "MainPresenter";

    /**
     * Each constructor fills at most one of these view fields and leaves the rest null. A
     * presenter may therefore only be asked for the actions that report to the view it was built
     * with; for example, loadNews on a presenter built with a CarAppointment view would
     * dereference a null newsView.
     */
    private PresenterActions.DrawerView drawerView;
    private PresenterActions.NewsView newsView;
    private PresenterActions.DrivingAppointment drivView;
    private PresenterActions.CarAppointment carView;
    private PresenterActions.RuleView ruleView;
    private PresenterActions.DrivingUserView drivingUserView;
    private PresenterActions.RequestView requestView;
    /**
     * Set only by the CheckCarLicenseView constructor. getDisableDate routes every gettype other
     * than 1, 2 and 3 to it, and checkVehicleRegistration reports through it.
     */
    PresenterActions.CheckCarLicenseView checkCarLicenseView;

    /**
     * Used for every resource string, for the connectivity check in loadNews, and to start the
     * detail activities in checkLicense, checkCarlicense and checkVehicleRegistration. The pending
     * callbacks hold this presenter, and so this Context, until their request finishes.
     */
    private final Context context;
    /**
     * Holds only this presenter's latest news request, because each loadNews call replaces it.
     * Code outside this class that reads it sees that screen's newest page request, never an
     * earlier one nor another screen's.
     */
    public Call<List<Data>> call;

    /**
     * Keeps only the Context; mainactions is not stored. Every view field therefore stays null,
     * and this instance has no view to report to.
     */
    public MainPresenter(PresenterActions.MainView mainactions, Context context) {
        this.context = context;
    }

    /**
     * These overloads differ only in the view interface type, so Java picks one by the static type
     * of the first argument. A caller whose class implements two of these interfaces must cast to
     * choose one, or the call does not compile.
     */
    public MainPresenter(PresenterActions.DrawerView drawerView, Context context) {
        this.drawerView = drawerView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.NewsView newsView, Context context) {
        this.newsView = newsView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.DrivingAppointment drivView, Context context) {
        this.drivView = drivView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.CarAppointment carView, Context context) {
        this.carView = carView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.RuleView ruleView, Context context) {
        this.ruleView = ruleView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.DrivingUserView drivingUserView, Context context) {
        this.drivingUserView = drivingUserView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.RequestView requestView, Context context) {
        this.requestView = requestView;
        this.context = context;
    }

    public MainPresenter(PresenterActions.CheckCarLicenseView checkCarLicenseView, Context context) {
        this.checkCarLicenseView = checkCarLicenseView;
        this.context=context;
    }

    @Override
    public void clickNavigationItem(int pos) {
        // Maps a drawer position from 0 to 17 to an action, and any other value matches no case
        // and does nothing. In every fragment case the title is the "uni" string resource when
        // CommonData.checkFont is true, else the plain one. A new fragment instance is built each
        // time, so reselecting an item passes a fresh fragment rather than the one already shown.
        switch (pos) {
            case 0:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new NewsFragment(), context.getResources().getString(R.string.homeuni));
                } else {
                    drawerView.changeFragment(new NewsFragment(), context.getResources().getString(R.string.home));
                }
                break;

            case 1:
                // Positions 1, 5, 9 and 14 do not change the fragment. They pass a fixed guide
                // document address to downloadHandBook, and 9 and 14 pass the same address.
                drawerView.downloadHandBook("https://rtad.gov.mm/wp-content/uploads/2018/01/user_guide.pdf");
                break;

            case 2:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new DrivingAppointmentFormFrag(), context.getResources().getString(R.string.drivingoneuni));
                } else {
                    drawerView.changeFragment(new DrivingAppointmentFormFrag(), context.getResources().getString(R.string.drivingone));
                }
                break;

            case 3:
                if (CommonData.checkFont(context)) {
                    // Positions 3 and 4, 7 and 8, 11 and 12, and 16 and 17 all open
                    // RequestDateApplyFrag. The first argument steps 1, 2, 3, 4 across these four
                    // pairs. The second is 1 for the first item of a pair and 2 for the second,
                    // with the drivingtwo and drivingthree titles to match.
                    drawerView.changeFragment(new RequestDateApplyFrag(1, 1), context.getResources().getString(R.string.drivingtwouni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(1, 1), context.getResources().getString(R.string.drivingtwo));
                }
                break;

            case 4:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(1, 2), context.getResources().getString(R.string.drivingthreeuni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(1, 2), context.getResources().getString(R.string.drivingthree));
                }
                break;

            case 5:
                drawerView.downloadHandBook("https://rtad.gov.mm/wp-content/uploads/2017/12/vehicle-appointment-userguide.pdf");
                break;

            case 6:
                // Positions 6, 10 and 15 open different form fragments, yet each reuses the
                // drivingone title pair that position 2 uses.
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new CarAppointmentFormFrag(), context.getResources().getString(R.string.drivingoneuni));
                } else {
                    drawerView.changeFragment(new CarAppointmentFormFrag(), context.getResources().getString(R.string.drivingone));
                }
                break;

            case 7:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(2, 1), context.getResources().getString(R.string.drivingtwouni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(2, 1), context.getResources().getString(R.string.drivingtwo));
                }
                break;


            case 8:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(2, 2), context.getResources().getString(R.string.drivingthreeuni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(2, 2), context.getResources().getString(R.string.drivingthree));
                }
                break;

            case 9:
                drawerView.downloadHandBook("https://rtad.gov.mm/wp-content/uploads/2018/02/Online-Booking-Training-Manual-Guide-Book.pdf");
                break;

            case 10:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new CarRuleAppointmentFrag(), context.getResources().getString(R.string.drivingoneuni));
                } else {
                    drawerView.changeFragment(new CarRuleAppointmentFrag(), context.getResources().getString(R.string.drivingone));
                }
                break;

            case 11:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(3, 1), context.getResources().getString(R.string.drivingtwouni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(3, 1), context.getResources().getString(R.string.drivingtwo));
                }
                break;

            case 12:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(3, 2), context.getResources().getString(R.string.drivingthreeuni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(3, 2), context.getResources().getString(R.string.drivingthree));
                }
                break;

            case 13:
                // Position 13 is the only one that opens a dialog; what the dialog offers is left
                // to the drawer view.
                drawerView.showChooseDialog();
                break;

            case 14:
                drawerView.downloadHandBook("https://rtad.gov.mm/wp-content/uploads/2018/02/Online-Booking-Training-Manual-Guide-Book.pdf");
                break;

            case 15:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new CheckCarLicenseFrag(), context.getResources().getString(R.string.drivingoneuni));
                } else {
                    drawerView.changeFragment(new CheckCarLicenseFrag(), context.getResources().getString(R.string.drivingone));
                }
                break;

            case 16:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(4, 1), context.getResources().getString(R.string.drivingtwouni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(4, 1), context.getResources().getString(R.string.drivingtwo));
                }
                break;

            case 17:
                if (CommonData.checkFont(context)) {
                    drawerView.changeFragment(new RequestDateApplyFrag(4, 2), context.getResources().getString(R.string.drivingthreeuni));
                } else {
                    drawerView.changeFragment(new RequestDateApplyFrag(4, 2), context.getResources().getString(R.string.drivingthree));
                }
                break;
        }
    }

    @Override
    public void loadNews(final int pageNo,final int showtype) {
        Log.d(TAG, pageNo + "");
        // Hides any error from an earlier attempt before anything else, so it does not stay up
        // once this attempt starts.
        newsView.hideNetworkError();
        // When offline, no request is sent. hideProgress runs on both showtype paths before
        // returning, so a spinner started earlier is taken down.
        if (!MyNetwork.isNetworkConnected(context)) {
            if (showtype == 1) {
                if (CommonData.checkFont(context)) {
                    newsView.showNetworkError(context.getResources().getString(R.string.nointernetuni));
                } else {
                    newsView.showNetworkError(context.getResources().getString(R.string.nointernet));
                }
            } else {
                // Reaches the adapter through a static field of NewsFragment. That fragment must
                // already have set the adapter before a load with showtype other than 1 runs, or
                // this line throws a NullPointerException.
                NewsFragment.recyclerAdapter.removeLoadingIndicator();
            }
            newsView.hideProgress();
            return;
        } else if (showtype==1){
            newsView.showProgress();
        }

        // A new API_Connect proxy is created on every load from the Retrofit instance that
        // GetRetrofit.getRetrofit() returns.
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        // The page number is sent as a string, and the other three arguments are the same for
        // every page.
        call = api_connect.getNew("/wp/v2/posts", "10", pageNo + "", "163");
        call.enqueue(new Callback<List<Data>>() {
            @Override
            public void onResponse(@NonNull Call<List<Data>> call, @NonNull retrofit2.Response<List<Data>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty page ends the list. A load with showtype other than 1 drops its
                        // loading row, and the static NewsFragment.isloading is set false. The
                        // non-empty branch does not touch isloading.
                        if (response.body().isEmpty()) {
                            if (showtype!=1){
                                NewsFragment.recyclerAdapter.removeLoadingIndicator();
                            }
                            NewsFragment.isloading = false;
                            newsView.hideProgress();
                        } else {
                            // Progress is hidden before the posts are handed over, and showtype is
                            // passed on to showNews unchanged.
                            newsView.hideProgress();
                            newsView.showNews(response.body(),showtype);
                        }
                    }
                } else {
                    // A non-2xx status uses the response_error strings, while a transport failure
                    // in onFailure uses the nointernet ones. For example, an HTTP 500 on a
                    // showtype 1 load shows response_error, but a timeout on the same load shows
                    // nointernet.
                    Log.e(TAG, "Unsuccessful Retrofit!");
                    if (showtype == 1) {
                        newsView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.response_erroruni : R.string.response_error));
                    } else {
                        NewsFragment.recyclerAdapter.removeLoadingIndicator();
                    }
                    newsView.hideProgress();
                }
            }

            // As when offline: page 1 shows the error with its Retry, a later page drops its
            // loading row so that scrolling asks for it again.
            @Override
            public void onFailure(Call<List<Data>> call, @NonNull Throwable t) {
                Log.e(TAG, "Retrofit Eror!");
                if (showtype == 1) {
                    newsView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                } else {
                    NewsFragment.recyclerAdapter.removeLoadingIndicator();
                }
                newsView.hideProgress();
            }
        });
    }


    @Override
    public void changeApplyType(int type) {
        // Hands carView the option list for the chosen apply type, each list in its "uni" variant
        // when CommonData.checkFont is true. Type 0 gives the default list; 1, 3 and 4 all give
        // applyone; 2 gives applythree; and 5 gives applytwo. Any other type matches no case, and
        // carView is not called.
        switch (type) {
            case 0:
                if (CommonData.checkFont(context)) {
                    Log.d(TAG,CommonData.checkFont(context)+"");
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applydefaultuni));
                } else {
                    Log.d(TAG,CommonData.checkFont(context)+"");
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applydefault));
                }
                break;

            case 1:
                if (CommonData.checkFont(context)) {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applyoneuni));
                } else {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applyone));
                }
                break;

            case 2:
                if (CommonData.checkFont(context)) {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applythreeuni));
                } else {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applythree));
                }
                break;

            case 3:
                if (CommonData.checkFont(context)) {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applyoneuni));
                } else {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applyone));
                }
                break;

            case 4:
                if (CommonData.checkFont(context)) {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applyoneuni));
                } else {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applyone));
                }
                break;

            case 5:
                if (CommonData.checkFont(context)) {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applytwouni));
                } else {
                    carView.changeApplyType(context.getResources().getStringArray(R.array.applytwo));
                }
                break;

        }

    }

    @Override
    public void loadDrivingSchoolData() {
        // Progress goes up before the request, and every successful-status path takes it down. A
        // non-empty list goes to showTrainingSchool, an empty one shows the no-training-school
        // message, and hideProgress runs after either.
        drivView.showProgress();
        GetRetrofit.getRetrofit().create(API_Connect.class).getDrivingAppointmentSchool().enqueue(new Callback<List<DataResponse>>() {
            @Override
            public void onResponse(Call<List<DataResponse>> call, Response<List<DataResponse>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty list is still a valid answer. It is reported through
                        // showMessage, not as a network error.
                        if (response.body().size() > 0) {
                            drivView.showTrainingSchool(response.body());
                        } else {
                            if (CommonData.checkFont(context)) {
                                drivView.showMessage(context.getResources().getString(R.string.notrainingschooluni));
                            } else {
                                drivView.showMessage(context.getResources().getString(R.string.notrainingschool));
                            }
                        }
                    }
                    drivView.hideProgress();
                } else {
                    // A non-2xx status is reported through showNetworkError with the
                    // response_error text, and onFailure below uses the nointernet text instead.
                    drivView.hideProgress();
                    if (CommonData.checkFont(context)) {
                        drivView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                    } else {
                        drivView.showNetworkError(context.getResources().getString(R.string.response_error));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<DataResponse>> call, @NonNull Throwable t) {
                drivView.hideProgress();
                if (CommonData.checkFont(context)) {
                    drivView.showNetworkError(context.getResources().getString(R.string.nointernetuni));
                } else {
                    drivView.showNetworkError(context.getResources().getString(R.string.nointernet));
                }
            }
        });
    }

    @Override
    public void getDisableDate(String office, String licensetype, final int gettype) {
        //gettype=1(driving appointment),tyep=2(car appointment),type=3(carrule appointment)
        Log.d(TAG, "Office:" + office + "/License Type:" + licensetype);

        // Each callback repeats this same gettype switch, so a given value picks the same view for
        // the progress and for the result. Values other than 1, 2 and 3 go to checkCarLicenseView.
        switch (gettype) {
            case 1:
                drivView.showProgress();
                break;
            case 2:
                carView.showProgress();
                break;
            case 3:
                ruleView.showProgress();
                break;
            default:
                checkCarLicenseView.showProgress();
                break;

        }

        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);

        Call<Map<String, String>> call = null;
        // The endpoint also follows gettype. Values 1 and 3 share the driving appointment query, 2
        // uses the car appointment query, and 4 calls checkCalendar with the office alone, leaving
        // licensetype unused.
        if (gettype == 1 || gettype == 3) {
            call = api_connect.getDisableDrivingAppointmentDate(office, licensetype);
        } else if (gettype == 2) {
            call = api_connect.getDisableCarAppointmentDate(office, licensetype);
        } else if (gettype == 4) {
            call = api_connect.checkCalendar(office);
        }

        // If gettype matches none of the branches above, call stays null and no request is sent.
        if (call != null) {
            call.enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(@NonNull Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // An empty map means no closed day, and still replaces the last office's days.
                            switch (gettype) {
                                case 1:
                                    drivView.hideProgress();
                                    drivView.setDisableDate(response.body());
                                    break;
                                case 2:
                                    carView.hideProgress();
                                    carView.setDisableDate(response.body());
                                    break;
                                case 3:
                                    ruleView.hideProgress();
                                    ruleView.setDisableDate(response.body());
                                    break;
                                default:
                                    checkCarLicenseView.hideProgress();
                                    checkCarLicenseView.setDisableDate(response.body());
                                    break;
                            }
                        }
                    } else {
                        // An HTTP error shows the response_error string on the view that showed
                        // progress. A transport failure below shows nointernet instead, and both
                        // use the variant chosen by CommonData.checkFont.
                        switch (gettype) {
                            case 1:
                                drivView.hideProgress();
                                if (CommonData.checkFont(context)) {
                                    drivView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                                } else {
                                    drivView.showNetworkError(context.getResources().getString(R.string.response_error));
                                }
                                break;

                            case 2:
                                carView.hideProgress();
                                if (CommonData.checkFont(context)) {
                                    carView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                                } else {
                                    carView.showNetworkError(context.getResources().getString(R.string.response_error));
                                }

                                break;

                            case 3:
                                ruleView.hideProgress();
                                if (CommonData.checkFont(context)) {
                                    ruleView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                                } else {
                                    ruleView.showNetworkError(context.getResources().getString(R.string.response_error));
                                }
                                break;

                            default:
                                checkCarLicenseView.hideProgress();
                                if (CommonData.checkFont(context)) {
                                    checkCarLicenseView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                                } else {
                                    checkCarLicenseView.showNetworkError(context.getResources().getString(R.string.response_error));
                                }
                                break;

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Map<String, String>> call, @NonNull Throwable t) {
                    // Mirrors the switch above, so the view that showed progress is the one that
                    // hides it and shows the no-internet text.
                    switch (gettype) {
                        case 1:
                            drivView.hideProgress();
                            drivView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                            break;

                        case 2:
                            carView.hideProgress();
                            carView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                            break;

                        case 3:
                            ruleView.hideProgress();
                            ruleView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                            break;

                        default:
                            checkCarLicenseView.hideProgress();
                            checkCarLicenseView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                            break;

                    }
                }
            });
        }
    }

    @Override
    public void checkLicense(final int answeroffice, final int licensetype, final int answertiem, final String licenseno, final int traningschool, final String answerdate, final int currentoffice, final int gettype) {
        // Validation stops at the first problem, and gettype 1 reports to drivView while every
        // other value reports to ruleView. An empty license number gets its own field error. After
        // that, a zero office, time, license type or current office, or an empty date, gets the
        // generic message. traningschool is not checked, so 0 passes through into the extras.
        if (TextUtils.isEmpty(licenseno)) {
            if (gettype==1){
                drivView.showLicenseNoError();
            }else {
                ruleView.showLicenseNoError();
            }
            return;
        }

        // For example, answeroffice 3, licensetype 1 and answertiem 0 stop here, because the zero
        // time fails the check.
        if (answeroffice == 0 || answertiem == 0 || licensetype == 0 || TextUtils.isEmpty(answerdate) || currentoffice == 0) {
            if (gettype==1){
                // This message always uses the "uni" resource, whatever CommonData.checkFont
                // returns.
                drivView.showMessage(context.getResources().getString(R.string.usererroruni));
            }else {
                ruleView.showMessage(context.getResources().getString(R.string.usererroruni));
            }

            return;
        }
        if (gettype == 1) {
            drivView.showProgress();
        } else {
            ruleView.showProgress();
        }
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call;
        // Both gettype branches build the same getDrivinglicenseUserInfo call from the license
        // number and the current office as a string. The other inputs are not sent and only travel
        // to the next screen as extras.
        if (gettype == 1) {
            call = api_connect.getDrivinglicenseUserInfo(licenseno, "" + currentoffice);
        } else {
            call = api_connect.getDrivinglicenseUserInfo(licenseno, "" + currentoffice);
        }

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    // Progress is hidden before the body is examined, so it is down on every
                    // successful-status path.
                    if (gettype == 1) {
                        drivView.hideProgress();
                    } else {
                        ruleView.hideProgress();
                    }
                    if (response.body() != null) {
                        if (response.body() != null) {
                            // Success here is read from getStatus, not from getResponseCode as in
                            // the booking calls. Only "000" opens DrivingUserInfoActivity; any
                            // other status shows the response's error text on the view that made
                            // the request.
                            if (response.body().getStatus().equals("000")) {
                                // The response body goes in as an extra, so DataResponse must be
                                // Serializable or Parcelable for this putExtra overload. The
                                // receiving activity must read the same keys, including
                                // "answertiem" and "answerday", the latter holding answerdate.
                                context.startActivity(new Intent(context, DrivingUserInfoActivity.class)
                                        .putExtra("userinfo", response.body())
                                        .putExtra("answeroffice", answeroffice)
                                        .putExtra("licensetype",licensetype)
                                        .putExtra("answertiem", answertiem)
                                        .putExtra("licenseno", licenseno)
                                        .putExtra("trainingschool", traningschool)
                                        .putExtra("answerday", answerdate)
                                        .putExtra("currentoffice", currentoffice));
                            } else {
                                if (gettype == 1) {
                                    drivView.showMessage(response.body().getError());
                                } else {
                                    ruleView.showMessage(response.body().getError());
                                }
                            }
                        }
                    }
                } else {
                    // The error text is built once and used for whichever view made the request.
                    // onFailure below uses the nointernet strings instead.
                    String error = CommonData.checkFont(context)
                            ? context.getResources().getString(R.string.response_erroruni)
                            : context.getResources().getString(R.string.response_error);
                    if (gettype == 1) {
                        drivView.hideProgress();
                        drivView.showNetworkError(error);
                    } else {
                        ruleView.hideProgress();
                        ruleView.showNetworkError(error);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, Throwable t) {
                if (gettype == 1) {
                    drivView.hideProgress();
                    drivView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                } else {
                    ruleView.hideProgress();
                    ruleView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
                }
            }
        });

    }

    @Override
    public void getAppointment(String office, String userType,
                               String appointment, String date, String slot, String tlicenceNo,
                               String tlicenceIssue, String school, String usrName, String usrNrc, String usrFname,
                               String dob, String usrEmail, String usrPhone, String usrAddress, String D_E, int type) {
        // This method does no field validation, unlike checkLicense; progress shows at once.
        drivingUserView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call;
        // Type 1 books a driving license appointment with userType, school and email. Any other
        // type books car rule training: "1" goes in the slot userType fills in the first call,
        // school and email are left out, and D_E is added.
        if (type == 1) {
            call = api_connect.getDrivingLicenseAppointment
                    (office, userType, appointment, date, slot, tlicenceNo, tlicenceIssue,
                            school, usrName, usrNrc, usrFname, dob, usrEmail,
                            usrPhone, usrAddress);
        } else {
            call = api_connect.getCarRuleTrainingAppointment(office, "1", appointment, date, slot, tlicenceNo, tlicenceIssue, usrName, usrNrc, usrFname, dob, usrPhone, usrAddress, D_E);
        }

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Success is read from getResponseCode, and "000" opens the success dialog
                        // with type passed on unchanged. Any other code shows the response's error
                        // text.
                        if (response.body().getResponseCode().equals("000")) {
                            drivingUserView.showSuccessDialog(response.body(), type);
                        } else {
                            Log.d(TAG, "Response Cehcking.....");
                            drivingUserView.showMessage(response.body().getError());
                        }
                    }
                    // hideProgress runs after the body is handled, whether or not a body came
                    // back.
                    drivingUserView.hideProgress();
                } else {
                    drivingUserView.hideProgress();
                    if (CommonData.checkFont(context)) {
                        drivingUserView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                    } else {
                        drivingUserView.showNetworkError(context.getResources().getString(R.string.response_error));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable t) {
                drivingUserView.hideProgress();
                // This failure is reported through showMessage, not showNetworkError, and always
                // uses the "uni" no-internet string.
                drivingUserView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });

    }


    @Override
    public void deleteOrReNewDrivingLicenseAppointment(String licenseNo, int officeno, String date, final int type, final int requestType) {
        // An empty license number, a zero office or an empty date gets the generic usererroruni
        // message before any progress is shown.
        if (TextUtils.isEmpty(licenseNo) || officeno == 0 || TextUtils.isEmpty(date)) {
            requestView.showMessage(context.getResources().getString(R.string.usererroruni));
            return;
        }

        requestView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);

        Call<DataResponse> call;
        // type and requestType pick the endpoint. (1,1) re-requests and (1,2) deletes a driving
        // license appointment, and (2,1) re-requests a car rule appointment. Every other pair,
        // such as (2,2) or (3,1), ends in deleteCarRuleAppointment. In each call the office goes
        // last, after the date.
        if (type == 1 && requestType == 1) {
            call = api_connect.reRequestDrivingLicense(licenseNo, date, officeno + "");
        } else if (type == 1 && requestType == 2) {
            call =api_connect.deleteDrivingLicenseAppointment(licenseNo,date,officeno + "");
        } else if (type == 2 && requestType == 1) {
            call = api_connect.reRequestCarRuleAppointment(licenseNo, date, officeno + "");
        } else {
            call = api_connect.deleteCarRuleAppointment(licenseNo, date, officeno + "");
        }

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    requestView.hideProgress();
                    if (response.body() != null) {
                        // On "000", a re-request (requestType 1) shows the success dialog with
                        // type. A delete shows the response's error text as its message and then
                        // calls clearData.
                        if (response.body().getResponseCode().equals("000")) {
                            if (requestType==1){
                                requestView.showSuccessDialog(response.body(),type);
                            }else {
                                if (response.body()!=null){
                                    requestView.showMessage(response.body().getError());
                                }
                                requestView.clearData();
                            }
                        } else {
                            // Any other code only shows the error text, and clearData is not
                            // called.
                            if (response.body()!=null){
                                requestView.showMessage(response.body().getError());
                            }
                        }
                    }
                } else {
                    requestView.hideProgress();
                    if (CommonData.checkFont(context)) {
                        requestView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                    } else {
                        requestView.showNetworkError(context.getResources().getString(R.string.response_error));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, Throwable t) {
                requestView.hideProgress();
                requestView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });

    }

    @Override
    public void checkCarlicense(final int office, final String licenseNo, final int userType, final String date, final int applyTime) {
        Log.d(TAG, "office=" + office + ":licenseNo=" + licenseNo + ":userType=" + userType + ":date=" + date + ":applyTime=" + applyTime);
        // All five inputs must be set. A zero office, user type or apply time, or an empty license
        // number or date, shows usererroruni on carView and sends nothing.
        if (office == 0 || TextUtils.isEmpty(licenseNo) || userType == 0 || TextUtils.isEmpty(date) || applyTime == 0) {
            carView.showMessage(context.getResources().getString(R.string.usererroruni));
            return;
        }
        carView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        // The arguments go as license number, office string, date and user type string. applyTime
        // is not sent and only travels to CarInfoActivity.
        api_connect.checkCarLicense(licenseNo, "" + office, date, userType + "").enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    // The body is turned back into JSON with Gson only for this debug log.
                    Log.d(TAG, new Gson().toJson(response.body()));
                    carView.hideProgress();
                    if (response.body() != null) {
                        // Success is read from getStatus. "000" opens CarInfoActivity, and any
                        // other status shows the response's error text on carView.
                        if (response.body().getStatus().equals("000")) {
                            // This path puts office in as an int with type "1".
                            // checkVehicleRegistration opens the same activity with office as a
                            // String and type "2", so the activity gets "office" in a different
                            // type depending on the path.
                            context.startActivity(new Intent(context, CarInfoActivity.class)
                                    .putExtra("dataresponse", response.body())
                                    .putExtra("office", office)
                                    .putExtra("date", date)
                                    .putExtra("licenseNo", licenseNo)
                                    .putExtra("userType", userType)
                                    .putExtra("applyTime", applyTime)
                                    .putExtra("type", "1"));
                        } else {
                            carView.showMessage(response.body().getError());
                        }
                    }
                } else {
                    carView.hideProgress();
                    if (CommonData.checkFont(context)) {
                        carView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                    } else {
                        carView.showNetworkError(context.getResources().getString(R.string.response_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Log.d(TAG, String.valueOf(t.getMessage()));
                carView.hideProgress();
                carView.showNetworkError(context.getResources().getString(CommonData.checkFont(context) ? R.string.nointernetuni : R.string.nointernet));
            }
        });
    }

    @Override
    public void bookCarlicenseAppointment(String office, String userType,
                                          String date, String slot, String licenseNo, String MAKE_MODEL,
                                          String TYPE, String D_E, String userEmail, String userPhone) {
        Log.d(TAG, "Office:" + office + ":userType:" + userType + ":date:" + date + ":slot:" + slot + ":licenseNo:" + licenseNo + ":MAKE_MODEL:" + MAKE_MODEL + ":TYPE:" + TYPE + ":D_E:" + D_E + ":userEmail:" + userEmail + ":userPhone:" + userPhone);
        // No fields are validated here. Progress shows right away, and the ten values go to
        // bookCarAppointment in the order received.
        drivingUserView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call = api_connect.bookCarAppointment(office, userType, date, slot, licenseNo, MAKE_MODEL, TYPE, D_E, userEmail, userPhone);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, retrofit2.Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, new Gson().toJson(response.body()));
                    drivingUserView.hideProgress();
                    if (response.body() != null) {
                        // Success is read from getResponseCode, and "000" shows the success dialog
                        // with type 1. requestBookCar passes 2 at the same point.
                        if (response.body().getResponseCode().equals("000")) {
                            drivingUserView.showSuccessDialog(response.body(),1);
                        } else {
                            drivingUserView.showMessage(response.body().getError());
                        }
                    }
                } else {
                    drivingUserView.hideProgress();
                    if (CommonData.checkFont(context)) {
                        drivingUserView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                    } else {
                        drivingUserView.showNetworkError(context.getResources().getString(R.string.response_error));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable t) {
                Log.d(TAG, String.valueOf(t));
                drivingUserView.hideProgress();
                // A transport failure is shown as a message with the "uni" no-internet string,
                // whatever checkFont returns.
                drivingUserView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });

    }

    @Override
    public void cancelOrreRequestCarAppointment(String licenseno, String date, final int type) {
        // Only the license number and the date are checked; this method takes no office.
        if (TextUtils.isEmpty(licenseno) || TextUtils.isEmpty(date)) {
            requestView.showMessage(context.getResources().getString(R.string.usererroruni));
            return;
        }
        requestView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call;
        // Type 1 re-requests the car appointment, and any other value cancels it.
        if (type == 1) {
            call = api_connect.reRequestCarAppointment(licenseno, date);
        } else {
            call = api_connect.cancelCarAppointment(licenseno, date);
        }

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    requestView.hideProgress();
                    // For a re-request, "000" in getResponseCode opens the success dialog with 2,
                    // and any other code shows the error text.
                    if (type == 1) {
                        if (response.body() != null) {
                            if (response.body().getResponseCode().equals("000")) {
                                requestView.showSuccessDialog(response.body(),2);
                            } else {
                                requestView.showMessage(response.body().getError());
                            }
                        }
                    }else {
                        // For a cancel, the error text is shown whatever the outcome. clearData
                        // follows only when getStatus, not getResponseCode, is "000".
                        if (response.body()!=null){
                            requestView.showMessage(response.body().getError());
                        }
                        if (response.body()!=null){
                            if (response.body()!=null){
                                if (response.body().getStatus().equals("000")){
                                    requestView.clearData();
                                }
                            }
                        }
                    }
                } else {
                    requestView.hideProgress();
                    // HTTP errors here always go through showMessage with the "uni" response_error
                    // string, not through showNetworkError.
                    requestView.showMessage(context.getResources().getString(R.string.response_erroruni));
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, @NonNull Throwable t) {
                requestView.hideProgress();
                requestView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });
    }

    @Override
    public void checkVehicleRegistration(String licenseNo, String date,String offfice) {
        // Only the license number and the date are required; offfice is passed through even when
        // it is empty.
        if (TextUtils.isEmpty(licenseNo) || TextUtils.isEmpty(date)){
            checkCarLicenseView.showMessage(context.getResources().getString(R.string.usererroruni));
            return;
        }
        checkCarLicenseView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call = api_connect.checkVehicleRegistration(licenseNo, date,offfice);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Tests the body instead of isSuccessful. Retrofit returns a null body for a
                // non-2xx status, so an HTTP error also lands in the else branch with
                // response_erroruni.
                if (response.body() != null) {
                    checkCarLicenseView.hideProgress();
                    // Success is read from getResponseCode here, while checkCarlicense reads
                    // getStatus before opening the same activity.
                    if (response.body().getResponseCode().equals("000")) {

                        Log.d(TAG, licenseNo + "licenseNo /date:" + date+"offfice"+offfice);
                        // These extras leave out userType and applyTime, which the checkCarlicense
                        // path includes.
                        context.startActivity(new Intent(context, CarInfoActivity.class)
                                .putExtra("dataresponse", response.body())
                                .putExtra("office", offfice)
                                .putExtra("date", date)
                                .putExtra("licenseNo", licenseNo)
                                .putExtra("type", "2"));
                    }else {
                        checkCarLicenseView.showMessage(response.body().getError());
                    }
                } else {
                    checkCarLicenseView.hideProgress();
                    checkCarLicenseView.showMessage(context.getResources().getString(R.string.response_erroruni));
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                checkCarLicenseView.hideProgress();
                checkCarLicenseView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });
    }

    @Override
    public void deleteCheckCarLicense(String licenseno,String date) {
        // Needs the license number and the date, and the request carries only those two values.
        if (TextUtils.isEmpty(licenseno) || TextUtils.isEmpty(date)) {
            requestView.showMessage(context.getResources().getString(R.string.usererroruni));
            return;
        }

        requestView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call = api_connect.deleteCheckCarLicense(licenseno, date);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    requestView.hideProgress();
                    if (response.body() != null) {
                        // The error text is shown for every successful-status response with a
                        // body. clearData then runs only when getResponseCode is "000".
                        requestView.showMessage(response.body().getError());
                    }
                    if (response.body()!=null){
                        if (response.body()!=null){
                            if (response.body().getResponseCode().equals("000")){
                                requestView.clearData();
                            }
                        }
                    }
                } else {
                    requestView.hideProgress();
                    requestView.showMessage(context.getResources().getString(R.string.response_erroruni));
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, @NonNull Throwable t) {
                requestView.hideProgress();
                requestView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });

    }

    @Override
    public void requestBookCar(String office, String date, String slot, String licenseNo, String MAKE_MODEL,
                               String TYPE, String D_E, String userEmail, String userPhone) {
        // Like bookCarlicenseAppointment but without a user type: there is no validation, progress
        // shows at once, and the nine values go to requestBookCar.
        drivingUserView.showProgress();
        Log.d(TAG, "office " + office + ", date " + date + ", licenceNo " + licenseNo);

        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Call<DataResponse> call = api_connect.requestBookCar(office, date, slot, licenseNo, MAKE_MODEL, TYPE, D_E, userEmail, userPhone);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, retrofit2.Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, new Gson().toJson(response.body()));
                    drivingUserView.hideProgress();
                    if (response.body() != null) {
                        if (response.body().getResponseCode().equals("000")) {
                            // Success opens the dialog with 2, where bookCarlicenseAppointment
                            // passes 1.
                            drivingUserView.showSuccessDialog(response.body(),2);
                        } else {
                            drivingUserView.showMessage(response.body().getError());
                        }
                    }
                } else {
                    drivingUserView.hideProgress();
                    if (CommonData.checkFont(context)) {
                        drivingUserView.showNetworkError(context.getResources().getString(R.string.response_erroruni));
                    } else {
                        drivingUserView.showNetworkError(context.getResources().getString(R.string.response_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                drivingUserView.hideProgress();
                drivingUserView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });
    }

    @Override
    public void reCheckCarLicense(String licenseNo, String date) {
        // An empty license number or date stops here with usererroruni, before progress shows.
        if (TextUtils.isEmpty(licenseNo) || TextUtils.isEmpty(date)) {
            requestView.showMessage(context.getResources().getString(R.string.usererroruni));
            return;
        }
        requestView.showProgress();
        API_Connect api_connect = GetRetrofit.getRetrofit().create(API_Connect.class);
        Log.i(TAG, "licenseNo " + licenseNo + "date " + date);
        Call<DataResponse> call = api_connect.reCheckCarLicense(licenseNo, date);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, new Gson().toJson(response.body()));
                    requestView.hideProgress();
                    if (response.body() != null) {
                        if (response.body().getResponseCode().equals("000")) {
                            // On "000" requestView gets the success dialog with 2, and any other
                            // code shows the response's error text.
                            requestView.showSuccessDialog(response.body(),2);
                        } else {
                            requestView.showMessage(response.body().getError());
                        }
                    }
                } else {
                    requestView.hideProgress();
                    // HTTP errors and transport failures both report through showMessage with the
                    // "uni" strings, whatever checkFont returns.
                    requestView.showMessage(context.getResources().getString(R.string.response_erroruni));
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, @NonNull Throwable t) {
                requestView.hideProgress();
                requestView.showMessage(context.getResources().getString(R.string.nointernetuni));
            }
        });
    }


}
