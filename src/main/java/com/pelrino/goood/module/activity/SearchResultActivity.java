/*
 * Shows search results in a two-column staggered list, either for a typed keyword or for a tag
 * search built from four filter menus. Keyword mode refreshes at once and pages through
 * KeywordSearchUtil. Tag mode first asks SearchPresenter for the menus, stores them in the four
 * lists and in the SearchTypeDao table, then places a filter header in the list and refreshes.
 * Every refresh or load-more goes through onRefresh or onLoadMore to doSearch, and results return
 * to doSearchResult, with isLoad, page and keywordPage carrying state between those calls. Picking
 * a filter in showKeywordDialog updates filterBean and starts a new refresh.
 */
package com.pelrino.goood.module.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrino.goood.R;
import com.pelrino.goood.dbflow.SearchTypeDao;
import com.pelrino.goood.dbflow.SearchTypeDao_Table;
import com.pelrino.goood.module.activity.searchresult.SearchResultFilterBean;
import com.pelrino.goood.module.activity.searchresult.SearchResultFilterViewBinder;
import com.pelrino.goood.module.activity.searchresult.SearchResultItemViewBinder;
import com.pelrino.goood.module.activity.searchresult.SearchResultTipBean;
import com.pelrino.goood.module.activity.searchresult.SearchResultTipViewBinder;
import com.pelrino.goood.module.adapter.SearchDialogAdapter;
import com.pelrino.goood.module.adapter.SearchKeyDialogAdapter;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.SearchMenuItemModel;
import com.pelrino.goood.mvp.model.SearchMenuModel;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.mvp.presenter.SearchPresenter;
import com.pelrino.goood.mvp.view.ISearchView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.ImageUtils;
import com.pelrino.goood.utils.KeywordSearchUtil;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.widgets.search.SearchResultHeaderCallback;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** 搜索结果页面 */
public class SearchResultActivity extends BaseMvpActivity<SearchPresenter>
    implements ISearchView, OnRefreshListener, OnLoadMoreListener {

  /**
   * Intent extra keys written by start and read back in initView, so both sides must use the same
   * strings.
   */
  private static final String PARAM_SEARCH_KEYWORD = "keyword";
  private static final String PARAM_SHOW_SEARCH_TYPE = "SHOW_SEARCH_TYPE";

  @BindView(R.id.rv_search_result)
  RecyclerView rvSearchResult;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  /**
   * Created in setPresenter and used for the menu request and for filter searches.
   */
  private SearchPresenter searchPresenter;
  /**
   * Null or empty sends doSearch down the filter-search path; the tag-search entry passes an empty
   * string on purpose.
   */
  private String searchKeyword;

  // 关键字搜索的dialog
  private List<SearchMenuItemModel> searchType = new ArrayList<>();
  /**
   * Each menu list holds the "all" entry at index 0 followed by the server items, filled by
   * searchMenuResult; the dialog reads index 0's type to scope its database lookups.
   */
  private List<SearchMenuItemModel> searchCountry = new ArrayList<>();
  private List<SearchMenuItemModel> searchMaterial = new ArrayList<>();
  private List<SearchMenuItemModel> searchOffice = new ArrayList<>();

  /**
   * keywordPage starts at 0 for KeywordSearchUtil and page starts at 1 for the presenter. Both
   * move together in onRefresh, onLoadMore and requestError, but only the one matching the current
   * mode is sent.
   */
  private int keywordPage = 0;
  private int page = 1;

  /**
   * True in tag mode. It sets the title, decides whether menus are fetched, and keeps the filter
   * header at the top on each refresh.
   */
  private boolean isShowType = false;

  /**
   * Holds the most recently shown filter dialog; the item and cancel listeners dismiss it through
   * this field.
   */
  private Dialog dialog;
  private SearchDialogAdapter dialogAdapter;

  /**
   * mItems mixes the filter header, tip rows and result rows, and the adapter picks a binder by
   * each item's class.
   */
  private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
  private Items mItems = new Items();

  /**
   * Current filter selection. searchMenuResult replaces it with the first entry of each menu, and
   * dialog picks then update its fields one by one.
   */
  private SearchResultFilterBean filterBean = new SearchResultFilterBean();
  /**
   * Set by onLoadMore and onRefresh so that doSearchResult and requestError know whether to append
   * or to replace.
   */
  private boolean isLoad = false;

  /**
   * Keyword mode keeps the default title and refreshes immediately in initView.
   */
  public static void startByKeyword(Context context, String keyword) {
    start(context, false, keyword);
  }

  /**
   * Tag mode passes an empty keyword, so doSearch takes the filter path.
   */
  public static void startByMoreSearch(Context context) {
    start(context, true, "");
  }

  private static void start(Context context, boolean isShowType, String keyword) {
    Intent starter = new Intent(context, SearchResultActivity.class);
    starter.putExtra(PARAM_SHOW_SEARCH_TYPE, isShowType);
    starter.putExtra(PARAM_SEARCH_KEYWORD, keyword);
    context.startActivity(starter);
  }

  @Override
  public void initView() {
    // The extras must be read first, because everything below depends on isShowType.
    Intent intent = getIntent();
    isShowType = intent.getBooleanExtra(PARAM_SHOW_SEARCH_TYPE, false);
    searchKeyword = intent.getStringExtra(PARAM_SEARCH_KEYWORD);

    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);

    // The header texts are replaced only when the layout's header is a ClassicsHeader;
    // LangUtils.str picks the English or Chinese text.
    RefreshHeader header = refreshLayout.getRefreshHeader();
    if (header instanceof ClassicsHeader) {
      ClassicsHeader classicsHeader = (ClassicsHeader) header;
      classicsHeader.setRefreshText(LangUtils.str("Searching", "搜索中"));
      classicsHeader.setFinishText(LangUtils.str("Searching Done", "搜索完成"));
      classicsHeader.setReleaseText(LangUtils.str("Searching", "搜索中"));
      classicsHeader.setPullDownText(LangUtils.str("Searching", "搜索中"));
    }

    StaggeredGridLayoutManager staggeredGridLayoutManager =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    rvSearchResult.setLayoutManager(staggeredGridLayoutManager);
    rvSearchResult.setAdapter(mAdapter);

    mAdapter.setItems(mItems);
    // Filter header binder: each tap opens the dialog for one menu list, and the chosen item goes
    // into the matching filterBean field.
    mAdapter.register(
        SearchResultFilterBean.class,
        new SearchResultFilterViewBinder(
            new SearchResultHeaderCallback() {
              @Override
              public void clickRegions(TextView tvRegions) {
                showKeywordDialog(
                    searchCountry,
                    tvRegions,
                    searchItem -> {
                      filterBean.setRegions(searchItem);
                    });
              }

              @Override
              public void clickMaterials(TextView tvMaterials) {
                showKeywordDialog(
                    searchMaterial,
                    tvMaterials,
                    searchItem -> {
                      filterBean.setMaterial(searchItem);
                    });
              }

              @Override
              public void clickTypes(TextView tvTypes) {
                showKeywordDialog(
                    searchType,
                    tvTypes,
                    searchItem -> {
                      filterBean.setType(searchItem);
                    });
              }

              @Override
              public void clickDesign(TextView tvDesign) {
                showKeywordDialog(
                    searchOffice,
                    tvDesign,
                    searchItem -> {
                      filterBean.setDesign(searchItem);
                    });
              }
            }));
    mAdapter.register(SearchResultTipBean.class, new SearchResultTipViewBinder());
    // Tapping a result opens ArticleActivity. Any failure while reading the featured image leaves
    // the URL empty instead of blocking navigation.
    mAdapter.register(
        SearchResultModel.class,
        new SearchResultItemViewBinder(
            new Consumer<SearchResultModel>() {
              @Override
              public void accept(SearchResultModel searchResultModel) {
                String imageUrl = "";
                try {
                  imageUrl = searchResultModel.getFeatured_image().getSource_url();
                } catch (Exception e) {
                  e.printStackTrace();
                }
                ArticleActivity.start(
                    SearchResultActivity.this,
                    ArticleActivity.ArticleActivityStarterBean.genByShare(
                        searchResultModel.getSlug(),
                        String.valueOf(searchResultModel.getId()),
                        imageUrl,
                        searchResultModel.getTitle().getRendered(),
                        searchResultModel.getExcerpt().getRendered()));
              }
            }));

    // Tag mode waits for the menus, and searchMenuResult starts the first refresh once the filter
    // header exists. Keyword mode refreshes now, which reaches onRefresh and then doSearch.
    if (isShowType) {
      tvTitle.setText(LangUtils.str("Tag search", "复合搜索"));
    } else {
      refreshLayout.autoRefresh();
    }
  }

  @Override
  public void getData() {
    // Only tag mode loads menus. A placeholder tip shows until searchMenuResult replaces the list.
    if (isShowType) {
      mItems.clear();
      mItems.add(new SearchResultTipBean(LangUtils.str("fetch types ...", "请求类型中...")));
      mAdapter.notifyDataSetChanged();
      searchPresenter.getSearchMenu();
    }
  }

  @Override
  public int getLayout() {
    return R.layout.activity_search_result;
  }

  @OnClick({R.id.ll_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        // The back area closes this activity through AppManager.
        AppManager.getAppManager().finishActivity();
        break;
    }
  }

  private void doSearch() {
    // A non-empty keyword selects the keyword search; otherwise the four filters drive the
    // presenter search.
    if (!TextUtils.isEmpty(searchKeyword)) {
      // The callback may arrive off the main thread, so results are posted through runOnUiThread
      // before any view is touched.
      KeywordSearchUtil.search(
          searchKeyword,
          keywordPage,
          new Consumer<List<SearchResultModel>>() {
            @Override
            public void accept(final List<SearchResultModel> searchResultModels) {
              runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      doSearchResult(searchResultModels);
                    }
                  });
            }
          }::accept);
    } else {
      // Each filter becomes its id as text, or null when that text is "0" or empty, which means no
      // restriction. For example, type id 12 gives "12" and id 0 gives null.
      String type = null;
      if (!TextUtils.isEmpty(String.valueOf(filterBean.getType().getId()))
          && !"0".equals(String.valueOf(filterBean.getType().getId()))) {
        type = String.valueOf(filterBean.getType().getId());
      }
      String regions = null;
      if (!TextUtils.isEmpty(String.valueOf(filterBean.getRegions().getId()))
          && !"0".equals(String.valueOf(filterBean.getRegions().getId()))) {
        regions = String.valueOf(filterBean.getRegions().getId());
      }
      String material = null;
      if (!TextUtils.isEmpty(String.valueOf(filterBean.getMaterial().getId()))
          && !"0".equals(String.valueOf(filterBean.getMaterial().getId()))) {
        material = String.valueOf(filterBean.getMaterial().getId());
      }
      String design = null;
      if (!TextUtils.isEmpty(String.valueOf(filterBean.getDesign().getId()))
          && !"0".equals(String.valueOf(filterBean.getDesign().getId()))) {
        design = String.valueOf(filterBean.getDesign().getId());
      }
      // The keyword is passed along as well (empty in tag mode), together with the 1-based page.
      searchPresenter.doSearch(type, regions, material, design, searchKeyword, page);
    }
  }

  /**
   * Opens a picker for one menu list over a blurred copy of the screen. The pick is shown in tv,
   * passed to consumer, and followed by a refresh.
   */
  private void showKeywordDialog(
      final List<SearchMenuItemModel> itemModels,
      final TextView tv,
      final Consumer<SearchMenuItemModel> consumer) {
    dialog = new Dialog(this, R.style.SquareEntranceDialogStyle);
    // The blurred bitmap is used only by this dialog and is recycled on dismiss to free its
    // memory.
    Bitmap finalBlurBg = ImageUtils.useRootViewSetBackground(this, dialog);
    dialog.setOnDismissListener(
        new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (finalBlurBg != null && !finalBlurBg.isRecycled()) {
              finalBlurBg.recycle();
            }
          }
        });

    View view = View.inflate(this, R.layout.activity_search_dialog, null);
    RecyclerView rvKeyword = view.findViewById(R.id.rv_keyword);
    EditText etKey = view.findViewById(R.id.et_key);

    rvKeyword.setLayoutManager(new LinearLayoutManager(this));
    // dialogAdapter is replaced on each call, so the text watcher below restores this dialog's
    // full list.
    rvKeyword.setAdapter(dialogAdapter = new SearchDialogAdapter(itemModels));

    dialog.setContentView(view);
    dialog.show();

    // A pick from the full list shows its label in the current language and updates the filter.
    // autoRefresh then reaches onRefresh and doSearch with the new filter.
    dialogAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            tv.setText(
                LangUtils.str(
                    itemModels.get(position).getEn_name(), itemModels.get(position).getName()));
            consumer.accept(itemModels.get(position));
            refreshLayout.autoRefresh();
            dialog.dismiss();
          }
        });

    view.findViewById(R.id.ll_cancel)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (dialog.isShowing()) {
                  dialog.dismiss();
                }
              }
            });
    // Holds the filtered rows; each keystroke clears and refills it.
    final List<SearchTypeDao> searchTypeDaos = new ArrayList<>();
    final SearchKeyDialogAdapter searchKeyDialogAdapter = new SearchKeyDialogAdapter(searchTypeDaos);

    searchKeyDialogAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // These rows come from the database query, so position indexes searchTypeDaos, not
            // itemModels.
            SearchTypeDao selected = searchTypeDaos.get(position);
            tv.setText(LangUtils.str(selected.enName, selected.name));
            // map the filtered row back to the menu item with the same id
            SearchMenuItemModel picked = itemModels.get(position);
            // Ids are compared as text because typeId is stored as a string. If no id matches, the
            // item at the same position in the full list is used.
            for (SearchMenuItemModel item : itemModels) {
              if (String.valueOf(item.getId()).equals(selected.typeId)) {
                picked = item;
                break;
              }
            }
            consumer.accept(picked);
            refreshLayout.autoRefresh();
            dialog.dismiss();
          }
        });

    etKey.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Non-empty text searches the SearchTypeDao table for names containing it, using the
            // English or Chinese column by language. The search is limited to this menu's group
            // tag, taken from its first item, and shows the matching rows. Clearing the text
            // restores the full list.
            String keyword = s.toString();
            if (!TextUtils.isEmpty(keyword)) {
              From<SearchTypeDao> query = new Select().from(SearchTypeDao.class);
              List<SearchTypeDao> list;
              if (LangUtils.isEng()) {
                list =
                    query
                        .where(SearchTypeDao_Table.enName.like("%" + keyword + "%"))
                        .and(SearchTypeDao_Table.type.is(itemModels.get(0).getType()))
                        .queryList();
              } else {
                list =
                    query
                        .where(SearchTypeDao_Table.name.like("%" + keyword + "%"))
                        .and(SearchTypeDao_Table.type.is(itemModels.get(0).getType()))
                        .queryList();
              }
              searchTypeDaos.clear();
              searchTypeDaos.addAll(list);
              searchKeyDialogAdapter.setNewData(searchTypeDaos);
              // Swapping adapters switches the list between filtered mode and full mode.
              rvKeyword.setAdapter(searchKeyDialogAdapter);
            } else {
              rvKeyword.setAdapter(dialogAdapter);
            }
          }
        });
  }

  /**
   * Builds the in-memory menu item and a database row with the same fields. typeId stores the id
   * as text and type records which of the four menus the row belongs to.
   */
  private void setSearchType(SearchMenuModel.TypeBean typeBean, String type) {
    SearchMenuItemModel searchMenuItemModel = new SearchMenuItemModel();
    searchMenuItemModel.setEn_name(typeBean.getEn_name());
    searchMenuItemModel.setId(typeBean.getId());
    searchMenuItemModel.setLink(typeBean.getLink());
    searchMenuItemModel.setName(typeBean.getName());
    searchMenuItemModel.setSlug(typeBean.getSlug());
    searchMenuItemModel.setTaxonomy(typeBean.getTaxonomy());
    searchMenuItemModel.setType(type);

    SearchTypeDao searchTypeDao = new SearchTypeDao();
    searchTypeDao.enName = typeBean.getEn_name();
    searchTypeDao.link = typeBean.getLink();
    searchTypeDao.name = typeBean.getName();
    searchTypeDao.typeId = typeBean.getId() + "";
    searchTypeDao.slug = typeBean.getSlug();
    searchTypeDao.taxonomy = typeBean.getTaxonomy();
    searchTypeDao.type = type;
    // This inserted row is what the dialog's text search later queries.
    searchTypeDao.insert();

    searchType.add(searchMenuItemModel);
  }

  /**
   * Country version of setSearchType; the item is appended to searchCountry.
   */
  private void setSearchCountry(SearchMenuModel.CountryBean countryBean, String type) {
    SearchMenuItemModel searchMenuItemModel = new SearchMenuItemModel();
    searchMenuItemModel.setEn_name(countryBean.getEn_name());
    searchMenuItemModel.setId(countryBean.getId());
    searchMenuItemModel.setLink(countryBean.getLink());
    searchMenuItemModel.setName(countryBean.getName());
    searchMenuItemModel.setSlug(countryBean.getSlug());
    searchMenuItemModel.setTaxonomy(countryBean.getTaxonomy());
    searchMenuItemModel.setType(type);

    SearchTypeDao searchTypeDao = new SearchTypeDao();
    searchTypeDao.enName = countryBean.getEn_name();
    searchTypeDao.link = countryBean.getLink();
    searchTypeDao.name = countryBean.getName();
    searchTypeDao.typeId = countryBean.getId() + "";
    searchTypeDao.slug = countryBean.getSlug();
    searchTypeDao.taxonomy = countryBean.getTaxonomy();
    searchTypeDao.type = type;
    searchTypeDao.insert();

    searchCountry.add(searchMenuItemModel);
  }

  /**
   * Material version of setSearchType; the item is appended to searchMaterial.
   */
  private void setSearchMaterial(SearchMenuModel.MaterialBean materialBean, String type) {
    SearchMenuItemModel searchMenuItemModel = new SearchMenuItemModel();
    searchMenuItemModel.setEn_name(materialBean.getEn_name());
    searchMenuItemModel.setId(materialBean.getId());
    searchMenuItemModel.setLink(materialBean.getLink());
    searchMenuItemModel.setName(materialBean.getName());
    searchMenuItemModel.setSlug(materialBean.getSlug());
    searchMenuItemModel.setTaxonomy(materialBean.getTaxonomy());
    searchMenuItemModel.setType(type);

    SearchTypeDao searchTypeDao = new SearchTypeDao();
    searchTypeDao.enName = materialBean.getEn_name();
    searchTypeDao.link = materialBean.getLink();
    searchTypeDao.name = materialBean.getName();
    searchTypeDao.typeId = materialBean.getId() + "";
    searchTypeDao.slug = materialBean.getSlug();
    searchTypeDao.taxonomy = materialBean.getTaxonomy();
    searchTypeDao.type = type;
    searchTypeDao.insert();

    searchMaterial.add(searchMenuItemModel);
  }

  /**
   * Design-firm version of setSearchType; the item is appended to searchOffice.
   */
  private void setSearchOffice(SearchMenuModel.OfficeBean officeBean, String type) {
    SearchMenuItemModel searchMenuItemModel = new SearchMenuItemModel();
    searchMenuItemModel.setEn_name(officeBean.getEn_name());
    searchMenuItemModel.setId(officeBean.getId());
    searchMenuItemModel.setLink(officeBean.getLink());
    searchMenuItemModel.setName(officeBean.getName());
    searchMenuItemModel.setSlug(officeBean.getSlug());
    searchMenuItemModel.setTaxonomy(officeBean.getTaxonomy());
    searchMenuItemModel.setType(type);

    SearchTypeDao searchTypeDao = new SearchTypeDao();
    searchTypeDao.enName = officeBean.getEn_name();
    searchTypeDao.link = officeBean.getLink();
    searchTypeDao.name = officeBean.getName();
    searchTypeDao.typeId = officeBean.getId() + "";
    searchTypeDao.slug = officeBean.getSlug();
    searchTypeDao.taxonomy = officeBean.getTaxonomy();
    searchTypeDao.type = type;
    searchTypeDao.insert();

    searchOffice.add(searchMenuItemModel);
  }

  @Override
  public void searchMenuResult(SearchMenuModel searchMenuModels) {
    // Menus are filled only for code 200; otherwise nothing changes and tag mode stays on the
    // placeholder tip.
    if (searchMenuModels.getCode() == 200) {
      // The table is cleared so the text search sees only rows from this fetch.
      Delete.table(SearchTypeDao.class);
      // The "all" entry is added first in each group so that it sits at index 0 and becomes
      // filterBean's initial value; no id is set on it here.
      SearchMenuModel.CountryBean countryBean = new SearchMenuModel.CountryBean();
      countryBean.setName("所有国家");
      countryBean.setEn_name("All Regions");
      setSearchCountry(countryBean, "所有国家");

      SearchMenuModel.MaterialBean materialBean = new SearchMenuModel.MaterialBean();
      materialBean.setName("所有材料");
      materialBean.setEn_name("All Materials");
      setSearchMaterial(materialBean, "所有材料");

      SearchMenuModel.TypeBean typeBean = new SearchMenuModel.TypeBean();
      typeBean.setName("所有类型");
      typeBean.setEn_name("All Types");
      setSearchType(typeBean, "所有类型");

      SearchMenuModel.OfficeBean officeBean = new SearchMenuModel.OfficeBean();
      officeBean.setName("所有公司");
      officeBean.setEn_name("All Design Firms");
      setSearchOffice(officeBean, "所有公司");

      // Server items follow in order, each tagged with its group label.
      for (int i = 0; i < searchMenuModels.getCountry().size(); i++) {
        setSearchCountry(searchMenuModels.getCountry().get(i), "所有国家");
      }

      for (int i = 0; i < searchMenuModels.getMaterial().size(); i++) {
        setSearchMaterial(searchMenuModels.getMaterial().get(i), "所有材料");
      }

      for (int i = 0; i < searchMenuModels.getType().size(); i++) {
        setSearchType(searchMenuModels.getType().get(i), "所有类型");
      }

      for (int i = 0; i < searchMenuModels.getOffice().size(); i++) {
        setSearchOffice(searchMenuModels.getOffice().get(i), "所有公司");
      }

      // The list is reduced to the filter header alone, and the refresh then runs the first filter
      // search.
      mItems.clear();
      filterBean =
          new SearchResultFilterBean(
              searchCountry.get(0), searchMaterial.get(0), searchType.get(0), searchOffice.get(0));
      mItems.add(filterBean);
      mAdapter.notifyDataSetChanged();
      refreshLayout.autoRefresh();
    }
  }

  @Override
  public void doSearchResult(final List<SearchResultModel> searchResultModels) {
    // A null list is ignored.
    if (searchResultModels != null) {
      // Load-more appends results. An empty page sets no-more-data and leaves the list as it is.
      if (isLoad) {
        refreshLayout.finishLoadMore();
        if (searchResultModels.size() == 0) {
          refreshLayout.setNoMoreData(true);
        } else {
          refreshLayout.setNoMoreData(false);
          mItems.addAll(searchResultModels);
          mAdapter.notifyDataSetChanged();
        }
      } else {
        // Refresh rebuilds the list: in tag mode the filter header goes first, followed by the
        // results or a "No Data" tip.
        refreshLayout.finishRefresh();
        mItems.clear();
        if (isShowType) {
          mItems.add(filterBean);
        }
        if (searchResultModels.size() == 0) {
          refreshLayout.setNoMoreData(true);
          mItems.add(new SearchResultTipBean(LangUtils.str("No Data", "没有数据")));
        } else {
          refreshLayout.setNoMoreData(false);
          mItems.addAll(searchResultModels);
        }
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * A presenter is created only when the argument is null; a non-null argument is not stored.
   */
  @Override
  public void setPresenter(SearchPresenter presenter) {
    if (presenter == null) {
      searchPresenter = new SearchPresenter();
      searchPresenter.attachView(this);
    }
  }

  @Override
  public void requestError(String msg) {
    Log.e("tag", String.valueOf(msg));
    // A failed search ends its spinner; a failed load-more asks for the same page next time.
    if (isLoad) {
      // onLoadMore raised both counters, so both drop back by one, whichever kind of search
      // failed.
      keywordPage--;
      page--;
    }
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  /**
   * The first load-more after a refresh moves keywordPage from 0 to 1 and page from 1 to 2.
   */
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    isLoad = true;
    keywordPage++;
    page++;
    doSearch();
  }

  /**
   * Refresh goes back to the first page in each mode: 0 for keyword search, 1 for filter search.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    isLoad = false;
    keywordPage = 0;
    page = 1;
    doSearch();
  }
}
