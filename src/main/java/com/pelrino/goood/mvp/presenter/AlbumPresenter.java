/*
 * Builds the album filter list for the view by chaining blocking HTTP calls inside the producer
 * handed to ThreadExt.thread4Result. The album list comes from the server, or from a fixed local
 * list of twelve albums when the reply cannot be used. For each album, its slug is resolved to an
 * id and that id's child categories are fetched. Each album then becomes an AlbumJobParamModel
 * with a comma-joined id string and a label. The finished list goes to the view's
 * albumCategoriesIds, and a thrown error goes to requestError instead.
 */
package com.pelrino.goood.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.AlbumIdModel;
import com.pelrino.goood.mvp.model.AlbumJobParamModel;
import com.pelrino.goood.mvp.model.AlbumSlugModel;
import com.pelrino.goood.mvp.view.IAlbumView;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.ThreadExt;
import com.pelrino.goood.utils.fun.Func0Return;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class AlbumPresenter extends BasePresenter<IAlbumView> {

    private static final String TAG = "AlbumPresenter";

    /**
     * Passes thread4Result a producer that does all the network work, a consumer for its list and
     * a consumer for any Throwable; the method itself returns nothing.
     */
    public void getAlbumId() {
        ThreadExt.thread4Result(new Func0Return<List<AlbumJobParamModel>>() {
            @Override
            public List<AlbumJobParamModel> call() throws Throwable {

                //---------------------请求专辑列表----------------------------------
                Call<ResponseBody> albumSlugSync = ApiService.getAlbumApi().getAlbumSlugSync();
                // execute() blocks until the reply arrives, so the requests in this producer run
                // strictly one after another.
                Response<ResponseBody> response = albumSlugSync.execute();
                ResponseBody body = response.body();
                // A body can be read only once, so its text serves both the log and the parse.
                String res = body.string();
                Log.d(TAG, "getAlbumId 得到服务端的专辑列表 res = " + res);
                // A null here means the reply was unusable or its home_category array was empty,
                // and in either case the built-in list is used instead.
                List<AlbumSlugModel> albums = getRemoteList(res);
                if (albums == null) {
                    albums = getLocalList();
                }

                //---------------------请求专辑列表详情----------------------------------
                List<AlbumJobParamModel> albumJobParamModels = new ArrayList<>();
                // Two requests are made per album, in list order. An exception in any of them
                // leaves call() at once, so the view gets an error and none of the albums.
                for (AlbumSlugModel album : albums) {
                    Call<ResponseBody> albumIdSync = ApiService.getAlbumApi().getAlbumIdSync(album.getSlug());
                    Response<ResponseBody> idResponse = albumIdSync.execute();
                    // Stays empty when the slug lookup returns no match; when there are several
                    // matches, only the first is used.
                    String id = "";
                    List<AlbumIdModel> matches = new Gson().fromJson(idResponse.body().string(), new TypeToken<List<AlbumIdModel>>() {
                    }.getType());
                    if (matches.size() > 0) {
                        AlbumIdModel albumIdModel = matches.get(0);
                        id = albumIdModel.getId();
                    }
                    StringBuilder idsBuilder = new StringBuilder();

                    // This lookup still runs when no match was found, with the id left empty.
                    Call<ResponseBody> categoriesSync = ApiService.getAlbumApi().getCategoriesSync(id, 100);
                    ResponseBody albCategories = categoriesSync.execute().body();
                    List<AlbumIdModel> children = new Gson().fromJson(albCategories.string(), new TypeToken<List<AlbumIdModel>>() {
                    }.getType());

                    // The album's own id comes first, then each child id after a comma. For
                    // example, id 5 with children 7 and 8 gives "5,7,8"; with no match and no
                    // children the string is empty.
                    idsBuilder.append(id);
                    for (AlbumIdModel c : children) {
                        idsBuilder.append(",");
                        idsBuilder.append(c.getId());
                    }

                    Log.d(TAG, String.format(Locale.CHINA, "slug=%s, id=%s, ids=%s", album.getSlug(), id, idsBuilder.toString()));
                    // The label is whatever LangUtils.str returns for category_name and title; the
                    // ids string is stored exactly as built.
                    AlbumJobParamModel albumJobParamModel = new AlbumJobParamModel(idsBuilder.toString(), LangUtils.str(album.getCategory_name(), album.getTitle()));
                    albumJobParamModels.add(albumJobParamModel);
                }


                return albumJobParamModels;
            }
        }, new Consumer<List<AlbumJobParamModel>>() {
            @Override
            public void accept(List<AlbumJobParamModel> albumParams) throws Exception {

                baseview.albumCategoriesIds(albumParams);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A null Throwable gets a fixed message. Otherwise the stack trace is printed and
                // its localized message, which may itself be null, is passed on.
                if (throwable == null) {
                    baseview.requestError("异常为空");
                } else {
                    throwable.printStackTrace();
                    baseview.requestError(throwable.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Expects a reply shaped like {"data":{"home_category":[...]}}. Only the first entry is
     * checked: it must have an id and a non-empty category_name, or null is returned. If it
     * passes, the whole array is parsed into AlbumSlugModel objects. An empty array, missing keys,
     * wrong types or bad JSON all end in null, with any exception printed.
     */
    private List<AlbumSlugModel> getRemoteList(String json) {
        List<AlbumSlugModel> als = null;
        try {
            JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
            JsonObject data = jsonObject.getAsJsonObject("data");
            JsonArray home_category = data.getAsJsonArray("home_category");
            if (home_category.size() > 0) {
                JsonObject asJsonObject = home_category.get(0).getAsJsonObject();
                JsonPrimitive id = asJsonObject.getAsJsonPrimitive("id");
                if (id.isJsonNull()) {
                    return null;
                }
                JsonPrimitive category_name = asJsonObject.getAsJsonPrimitive("category_name");
                if (category_name.getAsString().isEmpty()) {
                    return null;
                }
                // The result is copied into an ArrayList; entries after the first are not checked.
                als = new ArrayList<>(new Gson().fromJson(home_category, new TypeToken<List<AlbumSlugModel>>() {
                }.getType()));
            }
        } catch (Exception ex) { ex.printStackTrace(); }

        return als;
    }

    /**
     * Twelve fixed albums in a set order, each with an id, title, slug, link and English name;
     * getAlbumId uses them just as it would a server list.
     */
    private List<AlbumSlugModel> getLocalList() {
        List<AlbumSlugModel> ams = new ArrayList<>();
        ams.add(getAM(861945, "专辑", "series", "https://portal.example/primary-menu/series", "Series"));
        ams.add(getAM(861960, "访谈专辑", "gooood-interview", "https://portal.example/primary-menu/series/gooood-interview", "Interview"));
        ams.add(getAM(861953, "在海外", "oversea", "https://portal.example/primary-menu/series/oversea", "Oversea"));
        ams.add(getAM(861954, "想法专辑", "gooood-idea", "https://portal.example/primary-menu/series/gooood-idea", "Idea"));
        ams.add(getAM(861958, "每个人", "everyone", "https://portal.example/primary-menu/series/everyone", "Everyone"));
        ams.add(getAM(861955, "日常深度+", "topic", "https://portal.example/primary-menu/series/topic", "Topic"));
        ams.add(getAM(861947, "信步辑", "ramble", "https://portal.example/primary-menu/series/ramble", "Ramble"));
        ams.add(getAM(861956, "未满35岁创意人记录", "under-35", "https://portal.example/primary-menu/series/under-35", "Under 35"));
        ams.add(getAM(861952, "办公室真相", "office-fact", "https://portal.example/primary-menu/series/office-fact", "Office Fact"));
        ams.add(getAM(861957, "材料与细部", "material-and-detail", "https://portal.example/primary-menu/series/material-and-detail", "Material and Detail"));
        ams.add(getAM(861948, "先锋专辑", "avant-garde", "https://portal.example/primary-menu/series/avant-garde", "Avant-garde"));
        ams.add(getAM(861949, "其他专辑", "other-series", "https://portal.example/primary-menu/series/other-series", "Other Series"));
        return ams;
    }

    /**
     * category_name receives the English name (en) and title receives the other name.
     */
    private AlbumSlugModel getAM(long id, String title, String slug, String link, String en) {
        // getAlbumId reads only slug, category_name and title from these objects; id and link are
        // set but not read there.
        AlbumSlugModel am = new AlbumSlugModel();
        am.setId(id);
        am.setTitle(title);
        am.setSlug(slug);
        am.setLink(link);
        am.setCategory_name(en);
        return am;
    }
}
