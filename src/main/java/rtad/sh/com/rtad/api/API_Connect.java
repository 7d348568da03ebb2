/*
 * Declares the app's server endpoints for Retrofit: each method maps to one HTTP request against
 * the base URL that GetRetrofit supplies, and Gson turns the JSON reply into the declared type.
 * Apart from a news listing, the endpoints fall into four appointment services, driving license,
 * car register, vehicle check and car rule training, each under its own path prefix. Most services
 * offer the same steps: look up a licence, book a slot, cancel or renew by licence number and
 * date, and fetch a calendar map. Every POST sends its arguments as form fields named by the
 * @Field keys, and the server reads them by those exact names.
 */
package rtad.sh.com.rtad.api;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rtad.sh.com.rtad.model.Data;
import rtad.sh.com.rtad.model.DataResponse;

/**
 * Retrofit builds the implementation at run time, for example
 * GetRetrofit.getRetrofit().create(API_Connect.class). Nothing is sent until a returned Call is
 * executed or enqueued, and a Call can run only once, so a retry needs clone().
 */
public interface API_Connect {


    /**
     * The leading slash makes Retrofit resolve this against the host root rather than under any
     * path in the base URL, so the request is the root plus the four query parameters. A null
     * argument leaves its parameter out. Numbers such as the page size go in as strings, and the
     * reply must be a JSON array to fill the List.
     */
    @GET("/")
    Call<List<Data>> getNew(@Query("rest_route") String type, @Query("per_page") String per,
                            @Query("page") String page, @Query("categories") String category);



    /******************************************
                *Driving license*
     ******************************************/

    //getDrivinglicenseUserInfo
    @FormUrlEncoded
    @POST("appointment/apiresrtad/checklicence.php")
    Call<DataResponse> getDrivinglicenseUserInfo(@Field("tlicenceNo") String tlicenceNo, @Field("tlicenceIssue") String tlicenceIssue);

    //get Driving License Appointment
    @FormUrlEncoded
    @POST("appointment/apiresrtad/requestbook.php")
    Call<DataResponse> getDrivingLicenseAppointment(@Field("office") String office, @Field("userType") String userType,
                                                    @Field("appointment") String appointment, @Field("date") String date,
                                                    @Field("slot") String slot, @Field("tlicenceNo") String tlicenceNo,
                                                    @Field("tlicenceIssue") String tlicenceIssue, @Field("school") String school,
                                                    @Field("usrName") String usrName,
                                                    @Field("usrNrc") String usrNrc, @Field("usrFname") String usrFname,
                                                    @Field("dob") String dob, @Field("usrEmail") String usrEmail,
                                                    @Field("usrPhone") String usrPhone, @Field("usrAddress") String usrAddress);

    //Cancel request driving license appointment

    @FormUrlEncoded
    @POST("appointment/apiresrtad/cancel.php")
    Call<DataResponse> deleteDrivingLicenseAppointment(@Field("tlicenceNo") String tlicenceNo,
                                                       @Field("date") String date,
                                                       @Field("tlicenceIssue") String tlicenceIssue);

    //Send request  driving license appointment
    @FormUrlEncoded
    @POST("appointment/apiresrtad/renew.php")
    Call<DataResponse> reRequestDrivingLicense(@Field("tlicenceNo") String tlicenceNo, @Field("date") String date,
                                               @Field("tlicenceIssue") String tlicenceIssue);
    /**
     * Takes no input and expects a JSON array with one DataResponse per training school.
     * CommonData.filterTrainingSchoolData reads getSchoolName from lists of this type.
     */
    @GET("appointment/apiresrtad/requesttrainingschool.php")
    Call<List<DataResponse>> getDrivingAppointmentSchool();

    @FormUrlEncoded
    @POST("appointment/apiresrtad/calendar.php")
    Call<Map<String, String>> getDisableDrivingAppointmentDate(@Field("office") String office,
                                                               @Field("appType") String appType);



    /******************************************
                    *Car register*
     ******************************************/

    //get car data
    @FormUrlEncoded
    @POST("rtadcar/appointment/apiresrtad/checklicencecar.php")
    Call<DataResponse> checkCarLicense(@Field("licenceNo") String licenceNo, @Field("office") String office,
                                       @Field("date") String date, @Field("userType") String userType);

    //send car request
    @FormUrlEncoded
    @POST("rtadcar/appointment/apiresrtad/requestbookcar.php")
    Call<DataResponse> bookCarAppointment(@Field("office") String office, @Field("userType") String userType,
                                          @Field("date") String date, @Field("slot") String slot,
                                          @Field("licenceNo") String licenceNo,
                                          @Field("MAKE_MODEL") String MAKE_MODEL, @Field("TYPE") String TYPE,
                                          @Field("D_E") String D_E, @Field("usrEmail") String usrEmail,
                                          @Field("usrPhone") String usrPhone);

    //request renew car data
    @FormUrlEncoded
    @POST("rtadcar/appointment/apiresrtad/renew.php")
    Call<DataResponse> reRequestCarAppointment(@Field("licenceNo") String licenceNo, @Field("date") String date);


    //cancel appointment
    @FormUrlEncoded
    @POST("rtadcar/appointment/apiresrtad/cancel.php")
    Call<DataResponse> cancelCarAppointment(@Field("licenceNo") String licenceNo, @Field("date") String date);

    //disable date
    @FormUrlEncoded
    @POST("rtadcar/appointment/apiresrtad/calendar.php")
    Call<Map<String, String>> getDisableCarAppointmentDate(@Field("office") String office, @Field("userType") String userType);


    /******************************************
                    *Check car*
     ******************************************/

    //check license

    @FormUrlEncoded
    @POST("rtadupdate/carcheck/appointment/apiresrtad/checklicencecar.php")
    Call<DataResponse> checkVehicleRegistration(@Field("licenceNo") String licenceNo,
                                         @Field("date") String date,
                                         @Field("office") String office
    );

    /**
     * Cancelling a vehicle check needs only the licence number and date, without the tlicenceIssue
     * field that the driving and rule services send.
     */
    @FormUrlEncoded
    @POST("rtadupdate/carcheck/appointment/apiresrtad/cancel.php")
    Call<DataResponse> deleteCheckCarLicense(@Field("licenceNo") String licenceNo,
                                             @Field("date") String date);

    /**
     * Renewal under this prefix takes the same two keys as cancellation.
     */
    @FormUrlEncoded
    @POST("rtadupdate/carcheck/appointment/apiresrtad/renew.php")
    Call<DataResponse> reCheckCarLicense(@Field("licenceNo") String licenceNo,
                                         @Field("date") String date);


    /**
     * Books a vehicle-check slot. Unlike bookCarAppointment it sends no userType, and makeModel,
     * type and dE travel under the upper-case keys MAKE_MODEL, TYPE and D_E.
     */
    @FormUrlEncoded
    @POST("rtadupdate/carcheck/appointment/apiresrtad/requestbookcar.php")
    Call<DataResponse> requestBookCar(@Field("office") String office,
                                      @Field("date") String date,
                                      @Field("slot") String slot,
                                      @Field("licenceNo") String licenceNo,
                                      @Field("MAKE_MODEL") String makeModel,
                                      @Field("TYPE") String type,
                                      @Field("D_E") String dE,
                                      @Field("usrEmail") String usrEmail,
                                      @Field("userPhone") String userPhone);

    /**
     * The vehicle-check calendar is keyed by office alone, whereas the driving and car calendars
     * also send a type field.
     */
    @FormUrlEncoded
    @POST("rtadupdate/carcheck/appointment/apiresrtad/calendar.php")
    Call<Map<String, String>> checkCalendar(@Field("office") String office);



    /******************************************
                    *Car Rule Training*
     ******************************************/


    //get rule of car
    @FormUrlEncoded
    @POST("rtadrule/appointment/apiresrtad/requestbook.php")
    Call<DataResponse> getCarRuleTrainingAppointment(@Field("office") String office, @Field("userType") String userType,
                                                     @Field("appointment") String appointment, @Field("date") String date,
                                                     @Field("slot") String slot, @Field("tlicenceNo") String tlicenceNo,
                                                     @Field("tlicenceIssue") String tlicenceIssue,
                                                     @Field("usrName") String usrName, @Field("usrNrc") String usrNrc,
                                                     @Field("usrFname") String usrFname, @Field("dob") String dob,
                                                     @Field("usrPhone") String usrPhone, @Field("usrAddress") String usrAddress,
                                                     @Field("D_E") String D_E);


    //post cancel

    @FormUrlEncoded
    @POST("rtadrule/appointment/apiresrtad/cancel.php")
    Call<DataResponse> deleteCarRuleAppointment(@Field("tlicenceNo") String tlicenceNo,
                                                @Field("date") String date,
                                                @Field("tlicenceIssue") String tlicenceIssue);


    //post renew

    @FormUrlEncoded
    @POST("rtadrule/appointment/apiresrtad/renew.php")
    Call<DataResponse> reRequestCarRuleAppointment(@Field("tlicenceNo") String tlicenceNo, @Field("date") String date,
                                               @Field("tlicenceIssue") String tlicenceIssue);



}
