/*
 * Retrofit interface that declares the app's HTTP endpoints: sign-up and login, password and phone
 * checks, profile, addresses, three levels of service lists, orders, company cost quotes, static
 * pages, payments, lookups, logout and company packages. Each method returns an unsent Call, which
 * the caller must execute or enqueue. Most paths start with a {lang} segment filled from the lang
 * argument, and many calls pass the session token as a query parameter rather than a header. Many
 * order types share POST {lang}/order and differ only in body type and array query parameters.
 */
package com.example.tadbeerapp.Models.Network;

import com.example.tadbeerapp.Models.Objects.ACsOrder;
import com.example.tadbeerapp.Models.Objects.Address;
import com.example.tadbeerapp.Models.Objects.CarpetOrder;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.Models.Objects.CurtainOrder;
import com.example.tadbeerapp.Models.Objects.FCWLOrder;
import com.example.tadbeerapp.Models.Objects.FullMonthOrder;
import com.example.tadbeerapp.Models.Objects.PackageResponse;
import com.example.tadbeerapp.Models.Objects.SofaOrder;
import com.example.tadbeerapp.Models.Objects.TanksOrder;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.Models.Objects.WashOrder;
import com.example.tadbeerapp.Models.Objects.WindowsOrder;
import com.example.tadbeerapp.Models.Responses.AboutUSResponse;
import com.example.tadbeerapp.Models.Responses.CheckNumberExistResponse;
import com.example.tadbeerapp.Models.Responses.CompaniesResponse;
import com.example.tadbeerapp.Models.Responses.CompanyServicesResponse;
import com.example.tadbeerapp.Models.Responses.ContactUsResponse;
import com.example.tadbeerapp.Models.Responses.GetAddressResponse;
import com.example.tadbeerapp.Models.Responses.GetOrderResponse;
import com.example.tadbeerapp.Models.Responses.LoginResponse;
import com.example.tadbeerapp.Models.Responses.LogoutResponse;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.Models.Responses.SendAddressResponse;
import com.example.tadbeerapp.Models.Responses.SendOrdersResponse;
import com.example.tadbeerapp.Models.Responses.ServicesResponse;
import com.example.tadbeerapp.Models.Responses.SubServicesResponse;
import com.example.tadbeerapp.Models.Responses.SubSubServicesResponse;
import com.example.tadbeerapp.Models.Responses.TermsAndConditionsResponse;
import com.example.tadbeerapp.Models.Responses.UpdateProfileResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    /**
     * Registration and login both post a serialized User and read a LoginResponse.
     */
    @POST("auth/register")
    Call<LoginResponse> registerUser(@Body User user);
    @POST("auth/login")
    Call<LoginResponse> loginUser(@Body User user);
    /**
     * Posts the User, which holds the phone number, to check whether that number exists before a
     * password reset.
     */
    @POST("check-number-exist_forget_pass")
    Call<CheckNumberExistResponse> checkNumber(@Body User user);
    @FormUrlEncoded
    @POST("auth/updatePassword")
    Call<SendOrdersResponse> updatePassword(@Query("phone_number") String phone_number, @Field("password") String password);
    /**
     * Posts with no body; the phone number travels only in the query string.
     */
    @POST("auth/checkPhoneNumber")
    Call<SendOrdersResponse> checkPhone(@Query("phone_number") String phone_number);
    /**
     * Retrofit fills path segments by name, not by parameter order, so id can come before lang
     * here even though lang comes first in the URL.
     */
    @PUT("{lang}/user/{id}")
    Call<UpdateProfileResponse> updateProfile(@Path("id") int id, @Path("lang") String lang, @Body User user);


    /**
     * Posting an Address creates it; the GET below lists the addresses tied to the token.
     */
    @POST("{lang}/address")
    Call<SendAddressResponse> sendAddress(@Path("lang") String lang, @Body Address address);

    @GET("{lang}/address")
    Call<GetAddressResponse> getAddress(@Path("lang") String lang, @Query("token") String token);


    @GET("{lang}/service")
    Call<ServicesResponse> getServices(@Path("lang") String lang);

    /**
     * Catalogue drill-down: a service id gives its sub-services, and a sub-service id gives their
     * sub-sub-services below.
     */
    @GET("{lang}/SubService/service/{id}")
    Call<SubServicesResponse> getSubServices(@Path("lang") String lang, @Path("id") int id);

    @GET("{lang}/SubSubService/subService/{id}")
    Call<SubSubServicesResponse> getSubSubServices(@Path("lang") String lang, @Path("id") int id);

    /**
     * Each send*Order method below posts to this same URL. Only the body class and any extra query
     * arrays tell the server which kind of order it is.
     */
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendWindows(@Path("lang") String lang,@Body WindowsOrder windowsOrder);


    /**
     * Retrofit repeats the name once for each list element. For example, ["3","5"] becomes two
     * acs_id[] parameters with values 3 and 5, which the server reads as an array.
     */
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendACsOrder(@Path("lang") String lang,@Body ACsOrder acsOrder,@Query("acs_id[]") List<String> acs_id);

    @POST("{lang}/order")
    Call<SendOrdersResponse> sendCarpetOrder(@Path("lang") String lang,@Body CarpetOrder carpetOrder);
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendCurtainOrder(@Path("lang") String lang,@Body CurtainOrder curtainOrder);
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendTanksOrder(@Path("lang") String lang,@Body TanksOrder tanksOrder);
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendCleanersByHourOrder(@Path("lang") String lang,@Body CleanersByHourOrder cleanersByHourOrder);
    /**
     * Reuses the CurtainOrder body and adds the chosen days as a days[] array.
     */
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendSelectiveOrder(@Path("lang") String lang, @Body CurtainOrder curtainOrder, @Query("days[]") List<String> days);

    /**
     * Car orders send three parallel arrays. Element i of each list describes the same car, so the
     * lists must have equal length and the same order.
     */
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendCarOrder(@Path("lang") String lang, @Body WashOrder washOrder,
                                        @Query("car_type_id[]") List<String> car_type_id,
                                        @Query("car_size_id[]") List<String> car_size_id,
                                        @Query("clean_type_id[]") List<String> clean_type_id);
    /**
     * Also reuses CurtainOrder as its body. Here the third array is car_model[] rather than
     * clean_type_id[].
     */
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendOilOrder(@Path("lang") String lang, @Body CurtainOrder curtainOrder,
                                          @Query("car_type_id[]") List<String> car_type_id,
                                          @Query("car_size_id[]") List<String> car_size_id,
                                          @Query("car_model[]") List<String> car_model);
    /**
     * Sends the people_number[] values as a repeated query array next to the SofaOrder body.
     */
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendSofaOrder(@Path("lang") String lang, @Body SofaOrder sofaOrder,
                                          @Query("people_number[]") List<String> people_number);
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendFullMonthOrder(@Path("lang") String lang, @Body FullMonthOrder fullMonthOrder);
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendFcwlOrder(@Path("lang") String lang, @Body FCWLOrder fcwlOrder);

    @Multipart
    @POST("{lang}/order")
    Call<SendOrdersResponse> sendWheelOrder(@Path("lang") String lang,
                                            @Query("token") String token,
                                            @Query("service_name") String service_name,
                                            @Query("service_id") int service_id,
                                            @Query("request_qoutaion") int request_qoutaion,
                                            @Query("special_requirements") String special_requirements,
                                           @Query("model_name") String model_name,
                                          @Query("company_id") int company_id,
                                          @Query("address_id") int address_id,
                                          @Query("date_time") String date_time,
                                          @Query("number_of_cars") int number_of_cars,
                                          @Query("car_type_id[]") List<String> car_type_id,
                                          @Query("car_size_id[]") List<String> car_size_id,
                                          @Query("car_model[]") List<String> car_model,
                                          @Part MultipartBody.Part uploadedFile,
                                          @Query("cost") String cost,
                                          @Query("payment_id") int payment_id,
                                          @Query("package_id") Integer package_id);


    /**
     * Fetches one order by numeric id. The token in the query string identifies the user.
     */
    @GET("{lang}/order/{id}")
    Call<GetOrderResponse> getOrder(@Path("lang") String lang, @Path("id") int id, @Query("token") String token);

    /**
     * Uses GET even though it changes the order's status. Both the order id and the new status are
     * path strings.
     */
    @GET("{lang}/order/{order_id}/{status}")
    Call<SendOrdersResponse> cancelOrder(@Path("lang") String lang, @Path("order_id") String order_id
            , @Path("status") String status, @Query("token") String token);


    @GET("{lang}/Company")
    Call<CompaniesResponse> getCompanies(@Path("lang") String lang);



    @GET("{lang}/companyService")
    Call<CompanyServicesResponse> getCompanyServices(@Path("lang") String lang, @Query("token") String token);

    /**
     * Cost-quote overloads: the same URL takes different body types, and Java picks the overload
     * from the argument types at compile time.
     */
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang,@Body ACsOrder acsOrder,
                                                @Query("acs_id[]") List<String> acs_id );

    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang,@Body CarpetOrder carpetOrder);
    /**
     * CurtainOrder appears in three overloads, set apart by parameter count: body only here, plus
     * days[] below, plus three car arrays further down.
     */
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang,@Body CurtainOrder curtainOrder);
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang,@Body TanksOrder tanksOrder);
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang,@Body CleanersByHourOrder cleanersByHourOrder);
    /**
     * Same parameters as sendSelectiveOrder, so a quote and the later order can be built from the
     * same objects.
     */
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang, @Body CurtainOrder curtainOrder,
                                                @Query("days[]") List<String> days);


    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang, @Body WashOrder washOrder,
                                          @Query("car_type_id[]") List<String> car_type_id,
                                          @Query("car_size_id[]") List<String> car_size_id,
                                          @Query("clean_type_id[]") List<String> clean_type_id);
    /**
     * Same shape as sendOilOrder: a CurtainOrder body with car type, size and model arrays.
     */
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang, @Body CurtainOrder curtainOrder,
                                          @Query("car_type_id[]") List<String> car_type_id,
                                          @Query("car_size_id[]") List<String> car_size_id,
                                          @Query("car_model[]") List<String> car_model);
    @POST("{lang}/companyService/cost")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang, @Body SofaOrder sofaOrder,
                                                @Query("people_number[]") List<String> people_number);


    /**
     * GET form of getCompaniesService. The service id and company type are path ints, and no body
     * is sent.
     */
    @GET("{lang}/companyService/{service_id}/{company_type}")
    Call<CompaniesResponse> getCompaniesService(@Path("lang") String lang, @Path("service_id") int service_id,
                                                @Path("company_type") int company_type);

    /**
     * Static content pages; each takes only the language segment.
     */
    @GET("{lang}/termsCondtions")
    Call<TermsAndConditionsResponse> getTermsandConditions(@Path("lang") String lang);

    @GET("{lang}/aboutUs")
    Call<AboutUSResponse> getAbout(@Path("lang") String lang);


    @GET("{lang}/contactUs")
    Call<ContactUsResponse> getContact(@Path("lang") String lang);

    /**
     * Posts with no body. The order id, result and payment id all travel as query strings.
     */
    @POST("{lang}/payment")
    Call<SendOrdersResponse> add_payment(@Path("lang") String lang,@Query("token") String token,@Query("order_id") String order_id
            ,@Query("result") String result,@Query("payment_id") String payment_id);

    /**
     * Looks up a payment's outcome by numeric id and token.
     */
    @GET("{lang}/payment/{id}")
    Call<SendOrdersResponse> check_payment_result(@Path("lang") String lang, @Path("id") int id, @Query("token") String token);


    @GET("{lang}/lookUp")
    Call<LookUpResponse> getLookUp(@Path("lang") String lang);


    /**
     * Ends the session on the server only. Local data is removed separately by
     * SharedPreferencesManager.logout.
     */
    @GET("{lang}/logout")
    Call<LogoutResponse> logout(@Path("lang") String lang, @Query("token") String token);


    @GET("{lang}/companyPackage/{company_id}")
    Call<PackageResponse> getPackages(@Path("lang") String lang, @Path("company_id") int company_id);

}
