package com.elvelix.ringtones.android.app.api;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import ringtone.model.CategoryItem;
import ringtone.model.RingtoneModel;

/**
 * The ringtone server's calls. Lists of ringtones come a page at a time; the calls without a page
 * return page 1.
 */
public interface ApiService {

    @GET("categories")
    Call<ArrayList<CategoryItem>> getMusikAllRingtoneCategories();

    /** Newest first. */
    @GET("ringtones/latest")
    Call<ArrayList<RingtoneModel>> getMusikLatestByCategoryIdRingtonesWithoutPagination(@Query("catid") String catId);

    @GET("ringtones/latest")
    Call<ArrayList<RingtoneModel>> getMusikLatestByCategoryIdRingtonesWithPagination(@Query("catid") String catId,
                                                                                   @Query("page") String page);

    /** Most downloaded first. */
    @GET("ringtones/popular")
    Call<ArrayList<RingtoneModel>> getMusikPopularRingtonesWithoutPagination();

    @GET("ringtones/popular")
    Call<ArrayList<RingtoneModel>> getMusikPopularRingtonesWithPagination(@Query("page") String page);

    /** Ringtones whose name contains the text, in any case. */
    @GET("ringtones/search")
    Call<ArrayList<RingtoneModel>> getMusikBySearchRingtones(@Query("text") String text);
}
