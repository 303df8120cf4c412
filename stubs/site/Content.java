/*
 * Part of the site server stand-in (see SiteServer): the content endpoints. Categories, posts,
 * adverts, the home page, albums, materials, jobs, the search menu, the filter search and the
 * keyword multi-query search, all answered from the seed's lists in SiteServer.data.
 */
package site;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each endpoint reads the seed lists from SiteServer.data through list and data and shapes the
 * chosen entries into JSON. Most lists are sorted newest first by comparing ISO date text, then
 * cut by the page helper. The handlers are synchronized on the one instance the constructor
 * registers, so they run one at a time.
 */
public class Content {

    /** The four search menu lists, which are also the filter fields of a post. */
    private static final String[] FILTERS = {"type", "country", "material", "office"};
    /** Album posts per page of the home page's latest-album strip. */
    private static final int SERIES_PER_PAGE = 5;
    /** Articles and jobs per page of the home page's own lists. */
    private static final int HOME_PER_PAGE = 6;

    private final SiteServer server;

    public Content(SiteServer server) {
        this.server = server;
        server.endpoints.put("/api/api-jobs-areacity.php", this::jobsAreaCity);
        server.endpoints.put("/api/api-jobs-lists.php", this::jobsList);
        server.endpoints.put("/api/api-mobile-search-menu.php", this::searchMenu);
        server.endpoints.put("/api/wp/v2/posts", this::filterSearch);
        server.endpoints.put("/1/indexes/*/queries", this::keywordSearch);
        server.endpoints.put("/api/api-mobile-content.php", this::homeTabs);
        server.endpoints.put("/api/api-mobile-home.php", this::home);
        server.endpoints.put("/wp-json/wp/v2/posts", this::posts);
        server.endpoints.put("/wp-json/wp/v2/advertisement", this::adverts);
        server.endpoints.put("/wp-json/wp/v2/jobs", this::wpJobs);
        server.endpoints.put("/wp-json/wp/v2/categories", this::categories);
        server.endpoints.put("/api/api-mobile-jiancai.php", this::materials);
        server.endpoints.put("/api/api-mobile-zhuanji-memu.php", this::albumMenu);
    }

    // ------------------------------------------------------------------ jobs

    /** GET api/api-jobs-areacity.php?area=: the cities of an area, or of every area when it is empty. */
    private synchronized Object jobsAreaCity(HttpExchange exchange) throws IOException {
        String area = SiteServer.params(exchange).getOrDefault("area", "");
        JsonArray answer = new JsonArray();
        for (JsonObject entry : list("job_areas")) {
            if (area.isEmpty() || area.equals(str(entry, "area"))) {
                for (JsonElement city : entry.getAsJsonArray("cities")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", city.getAsString());
                    answer.add(row);
                }
            }
        }
        return answer;
    }

    /**
     * GET api/api-jobs-lists.php?page&pagesize&area&city: the newest jobs first, filtered by area
     * and city labels (empty means any), with the total before paging.
     */
    private synchronized Object jobsList(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        String area = params.getOrDefault("area", "");
        String city = params.getOrDefault("city", "");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject job : newestFirst(list("jobs"))) {
            if ((area.isEmpty() || area.equals(str(job, "area"))) && (city.isEmpty() || city.equals(str(job, "city")))) {
                matching.add(job);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject job : page(matching, number(params, "page", 1), number(params, "pagesize", 20))) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", job.get("id").getAsInt());
            row.addProperty("linkurl", str(job, "link"));
            row.addProperty("thumb", server.absolute(str(job, "image")));
            row.add("title", rendered(str(job, "title")));
            row.addProperty("date", str(job, "date"));
            row.addProperty("area", str(job, "area"));
            row.addProperty("city", str(job, "city"));
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", matching.size());
        answer.add("data", data);
        return answer;
    }

    /** GET wp-json/wp/v2/jobs?page&per_page: the jobs as WordPress posts, newest first. */
    private synchronized Object wpJobs(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonArray answer = new JsonArray();
        for (JsonObject job : page(newestFirst(list("jobs")), number(params, "page", 1), perPage(params))) {
            answer.add(wpPost(job));
        }
        return answer;
    }

    // ------------------------------------------------------------------ search

    /** GET api/api-mobile-search-menu.php: the four filter lists. */
    private synchronized Object searchMenu(HttpExchange exchange) {
        JsonObject answer = data("search_menu").deepCopy();
        answer.addProperty("code", 200);
        return answer;
    }

    /**
     * GET api/wp/v2/posts?per_page&page&type&country&material&office&query: the posts whose filter
     * fields match each given term (by id or slug; empty means any) and whose title or excerpt
     * holds the query.
     */
    private synchronized Object filterSearch(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        String query = params.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject post : newestFirst(list("posts"))) {
            boolean ok = query.isEmpty() || text(post).contains(query);
            for (String filter : FILTERS) {
                String wanted = params.getOrDefault(filter, "").trim();
                ok &= wanted.isEmpty() || termMatches(filter, post.get(filter), wanted);
            }
            if (ok) {
                matching.add(post);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject post : page(matching, number(params, "page", 1), perPage(params))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", post.get("id").getAsInt());
            row.addProperty("slug", str(post, "slug"));
            row.addProperty("link", str(post, "link"));
            row.addProperty("date", str(post, "date"));
            row.add("title", rendered(str(post, "title")));
            row.add("excerpt", rendered(str(post, "excerpt")));
            row.add("featured_image", image(post));
            JsonObject taxonomies = new JsonObject();
            JsonArray names = new JsonArray();
            for (String name : categoryNames(post)) {
                JsonObject tag = new JsonObject();
                tag.addProperty("name", name);
                names.add(tag);
            }
            taxonomies.add("category", names);
            row.add("taxonomies", taxonomies);
            answer.add(row);
        }
        return answer;
    }

    /** Whether a post's term id (of one filter list) equals the wanted id or slug. */
    private boolean termMatches(String filter, JsonElement termId, String wanted) {
        if (termId == null || termId.isJsonNull()) {
            return false;
        }
        if (termId.getAsString().equals(wanted)) {
            return true;
        }
        JsonObject term = term(filter, termId.getAsInt());
        return term != null && wanted.equals(str(term, "slug"));
    }

    /**
     * POST 1/indexes/{@literal *}/queries: the multi-query search. Each request's params give
     * query, hitsPerPage and page (0-based); the hits are the posts whose title or excerpt holds
     * the query, newest first.
     */
    private synchronized Object keywordSearch(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        JsonArray requests = params.containsKey("requests")
                ? new Gson().fromJson(params.get("requests"), JsonArray.class) : new JsonArray();
        JsonArray results = new JsonArray();
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            Map<String, String> search = form(request.has("params") ? request.get("params").getAsString() : "");
            String query = search.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            int hitsPerPage = Math.max(1, number(search, "hitsPerPage", 20));
            int page = Math.max(0, number(search, "page", 0));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject post : newestFirst(list("posts"))) {
                // A plain substring test on lower-cased title and excerpt, and hits stay newest
                // first. Algolia instead matches words and prefixes with typo tolerance and orders
                // hits by relevance. An empty query is contained in every text, so it returns
                // every post.
                if (text(post).contains(query)) {
                    matching.add(post);
                }
            }
            JsonArray hits = new JsonArray();
            for (JsonObject post : page(matching, page + 1, hitsPerPage)) {
                hits.add(hit(post));
            }
            JsonObject result = new JsonObject();
            result.add("hits", hits);
            result.addProperty("nbHits", matching.size());
            result.addProperty("page", page);
            result.addProperty("nbPages", (matching.size() + hitsPerPage - 1) / hitsPerPage);
            result.addProperty("hitsPerPage", hitsPerPage);
            result.addProperty("query", search.getOrDefault("query", ""));
            result.addProperty("index", request.has("indexName") ? request.get("indexName").getAsString() : "");
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /** One post as a search hit. */
    private JsonObject hit(JsonObject post) {
        JsonObject hit = new JsonObject();
        hit.addProperty("objectID", post.get("id").getAsInt() + "-0");
        hit.addProperty("post_id", post.get("id").getAsInt());
        hit.addProperty("post_title", str(post, "title"));
        hit.addProperty("post_excerpt", str(post, "excerpt"));
        hit.addProperty("slug", str(post, "slug"));
        hit.addProperty("permalink", str(post, "link"));
        hit.addProperty("post_type", "post");
        hit.addProperty("post_date_formatted", str(post, "date").substring(0, 10));
        JsonObject size = new JsonObject();
        size.addProperty("url", server.absolute(str(post, "image")));
        size.addProperty("width", 64);
        size.addProperty("height", 48);
        JsonObject images = new JsonObject();
        images.add("size-650", size);
        hit.add("images", images);
        JsonObject taxonomies = new JsonObject();
        JsonArray names = new JsonArray();
        for (String name : categoryNames(post)) {
            names.add(name);
        }
        taxonomies.add("category", names);
        for (String filter : FILTERS) {
            JsonArray terms = new JsonArray();
            JsonElement id = post.get(filter);
            JsonObject term = id == null || id.isJsonNull() ? null : term(filter, id.getAsInt());
            if (term != null) {
                terms.add(str(term, "name") + "|" + str(term, "en_name"));
            }
            taxonomies.add(filter, terms);
        }
        hit.add("taxonomies", taxonomies);
        return hit;
    }

    // ------------------------------------------------------------------ home

    /** GET api/api-mobile-content.php: the home category tabs. */
    private synchronized Object homeTabs(HttpExchange exchange) {
        JsonArray answer = new JsonArray();
        for (JsonObject tab : list("home_tabs")) {
            answer.add(tab(tab));
        }
        return answer;
    }

    private JsonObject tab(JsonObject tab) {
        JsonObject row = new JsonObject();
        row.addProperty("title", str(tab, "title"));
        row.addProperty("category_name", str(tab, "category_name"));
        row.addProperty("id", tab.get("id").getAsInt());
        row.addProperty("tagId", tab.get("id").getAsString());
        return row;
    }

    /**
     * POST api/api-mobile-home.php (form page): the banner adverts, a page of the latest album
     * posts, a page of the latest articles and jobs, and the category tabs.
     */
    private synchronized Object home(HttpExchange exchange) throws IOException {
        int page = number(SiteServer.params(exchange), "page", 1);
        JsonObject data = new JsonObject();

        JsonArray banners = new JsonArray();
        for (JsonObject banner : list("home_banners")) {
            JsonObject row = banner.deepCopy();
            row.addProperty("ad_image", server.absolute(str(banner, "ad_image")));
            banners.add(row);
        }
        data.add("home_advertisemen", banners);

        List<JsonObject> albumPosts = new ArrayList<>();
        for (JsonObject post : newestFirst(list("posts"))) {
            for (JsonElement id : post.getAsJsonArray("categories")) {
                JsonObject category = category(id.getAsInt());
                if (category != null && category.has("album") || isUnderAlbum(category)) {
                    albumPosts.add(post);
                    break;
                }
            }
        }
        JsonArray series = new JsonArray();
        for (JsonObject post : page(albumPosts, page, SERIES_PER_PAGE)) {
            series.add(homePost(post));
        }
        data.add("home_series", series);

        JsonArray articles = new JsonArray();
        for (JsonObject post : page(newestFirst(list("posts")), page, HOME_PER_PAGE)) {
            articles.add(homePost(post));
        }
        data.add("home_article", articles);

        JsonArray jobs = new JsonArray();
        for (JsonObject job : page(newestFirst(list("jobs")), page, HOME_PER_PAGE)) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", job.get("id").getAsInt());
            row.addProperty("title", str(job, "title"));
            row.addProperty("slug", str(job, "slug"));
            row.addProperty("linkurl", str(job, "link"));
            row.addProperty("thumb", server.absolute(str(job, "image")));
            row.addProperty("city", str(job, "city"));
            jobs.add(row);
        }
        data.add("home_job", jobs);

        JsonArray tabs = new JsonArray();
        for (JsonObject tab : list("home_tabs")) {
            tabs.add(tab(tab));
        }
        data.add("home_category", tabs);

        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", data);
        return answer;
    }

    /** Whether a category's parent is an album (a child category of an album). */
    private boolean isUnderAlbum(JsonObject category) {
        if (category == null) {
            return false;
        }
        JsonObject parent = category(category.get("parent").getAsInt());
        return parent != null && parent.has("album");
    }

    /** A post in the shape of the home page lists (series and articles). */
    private JsonObject homePost(JsonObject post) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", post.get("id").getAsInt());
        row.addProperty("slug", str(post, "slug"));
        row.addProperty("title", str(post, "title"));
        row.addProperty("excerpt", str(post, "excerpt"));
        row.addProperty("post_date", str(post, "date").replace('T', ' '));
        row.addProperty("thumbnail", server.absolute(str(post, "image")));
        row.addProperty("url", str(post, "link"));
        row.add("categories", categoryObjects(post));
        return row;
    }

    /**
     * GET wp-json/wp/v2/posts?page&per_page&categories: the newest posts first, those in any of
     * the comma-separated category ids when given.
     */
    private synchronized Object posts(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        List<Integer> wanted = new ArrayList<>();
        for (String id : params.getOrDefault("categories", "").split(",")) {
            if (!id.trim().isEmpty()) {
                wanted.add(Integer.parseInt(id.trim()));
            }
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject post : newestFirst(list("posts"))) {
            boolean ok = wanted.isEmpty();
            for (JsonElement id : post.getAsJsonArray("categories")) {
                ok |= wanted.contains(id.getAsInt());
            }
            if (ok) {
                matching.add(post);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject post : page(matching, number(params, "page", 1), perPage(params))) {
            JsonObject row = wpPost(post);
            row.add("categories", post.getAsJsonArray("categories").deepCopy());
            JsonObject taxonomies = new JsonObject();
            taxonomies.add("category", categoryObjects(post));
            row.add("taxonomies", taxonomies);
            answer.add(row);
        }
        return answer;
    }

    /** A post or job in the WordPress shape: id, slug, date, link, title, excerpt, picture. */
    private JsonObject wpPost(JsonObject post) {
        JsonObject row = new JsonObject();
        row.addProperty("id", post.get("id").getAsInt());
        row.addProperty("slug", str(post, "slug"));
        row.addProperty("date", str(post, "date"));
        row.addProperty("link", str(post, "link"));
        row.add("title", rendered(str(post, "title")));
        row.add("excerpt", rendered(str(post, "excerpt")));
        row.add("featured_image", image(post));
        return row;
    }

    /**
     * GET wp-json/wp/v2/advertisement?order&orderby&per_page&page: the adverts sorted by
     * menu_order (or id, date or title), descending unless order=asc.
     */
    private synchronized Object adverts(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        final String orderby = params.getOrDefault("orderby", "date");
        // With the default orderby=date, this stub sorts by id, not by the post date as WordPress
        // does. Any other unknown orderby also falls back to id here, where WordPress refuses a
        // value outside its allowed list with a 400 error.
        final String key = "menu_order".equals(orderby) ? "menu_order" : "title".equals(orderby) ? "title" : "id";
        List<JsonObject> sorted = new ArrayList<>(list("wp_adverts"));
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return "title".equals(key) ? str(a, key).compareTo(str(b, key))
                        : Integer.compare(a.get(key).getAsInt(), b.get(key).getAsInt());
            }
        });
        // WordPress sorts descending unless asked otherwise.
        if (!"asc".equalsIgnoreCase(params.getOrDefault("order", "desc"))) {
            Collections.reverse(sorted);
        }
        JsonArray answer = new JsonArray();
        for (JsonObject advert : page(sorted, number(params, "page", 1), perPage(params))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", advert.get("id").getAsInt());
            row.addProperty("slug", str(advert, "slug"));
            row.addProperty("menu_order", advert.get("menu_order").getAsInt());
            row.add("title", rendered(str(advert, "title")));
            JsonObject acf = new JsonObject();
            String picture = str(advert, "ad_image");
            acf.addProperty("ad_image", picture.isEmpty() ? "" : server.absolute(picture));
            acf.addProperty("ad_link", str(advert, "ad_link"));
            acf.addProperty("ad_type", str(advert, "ad_type"));
            row.add("acf", acf);
            answer.add(row);
        }
        return answer;
    }

    /**
     * GET api/api-mobile-jiancai.php: the material page. The latest articles are the newest posts
     * of the material category (the tab titled 材料), the editor's picks those flagged so; brands
     * marked featured are the recommended ones.
     */
    private synchronized Object materials(HttpExchange exchange) {
        JsonObject seed = data("materials");
        int materialCategory = 0;
        for (JsonObject tab : list("home_tabs")) {
            if ("材料".equals(str(tab, "title"))) {
                materialCategory = tab.get("id").getAsInt();
            }
        }
        JsonArray latest = new JsonArray();
        JsonArray picks = new JsonArray();
        for (JsonObject post : newestFirst(list("posts"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", post.get("id").getAsInt());
            row.addProperty("title", str(post, "title"));
            row.addProperty("image", server.absolute(str(post, "image")));
            row.addProperty("link", str(post, "link"));
            boolean inCategory = false;
            for (JsonElement id : post.getAsJsonArray("categories")) {
                inCategory |= id.getAsInt() == materialCategory;
            }
            if (inCategory && latest.size() < 4) {
                latest.add(row);
            }
            if (post.has("editor_pick") && post.get("editor_pick").getAsBoolean()) {
                picks.add(row);
            }
        }
        JsonArray types = new JsonArray();
        for (JsonElement type : seed.getAsJsonArray("types")) {
            JsonObject row = new JsonObject();
            row.addProperty("name", type.getAsString());
            types.add(row);
        }
        JsonArray brands = new JsonArray();
        JsonArray allBrands = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("brands")) {
            JsonObject brand = element.getAsJsonObject();
            JsonObject row = named(brand);
            allBrands.add(row);
            if (brand.has("featured") && brand.get("featured").getAsBoolean()) {
                brands.add(row);
            }
        }
        JsonArray products = new JsonArray();
        for (JsonElement product : seed.getAsJsonArray("products")) {
            products.add(named(product.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add("newWenZhang", latest);
        data.add("bianjieRecommend", picks);
        data.add("materialType", types);
        data.add("brand", brands);
        data.add("allbrand", allBrands);
        data.add("product", products);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", data);
        return answer;
    }

    private JsonObject named(JsonObject entry) {
        JsonObject row = new JsonObject();
        row.addProperty("name", str(entry, "name"));
        row.addProperty("logo", server.absolute(str(entry, "logo")));
        return row;
    }

    // ------------------------------------------------------------------ albums and categories

    /** GET api/api-mobile-zhuanji-memu.php: the albums (categories flagged album), in seed order. */
    private synchronized Object albumMenu(HttpExchange exchange) {
        JsonArray albums = new JsonArray();
        for (JsonObject category : list("categories")) {
            if (category.has("album")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", category.get("id").getAsInt());
                row.addProperty("category_name", str(category, "name_en"));
                row.addProperty("title", str(category, "name"));
                row.addProperty("slug", str(category, "slug"));
                row.addProperty("link", str(category, "link"));
                albums.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("home_category", albums);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", data);
        return answer;
    }

    /**
     * GET wp-json/wp/v2/categories?slug&parent&include&per_page&page: the categories with any of
     * the comma-separated slugs, with the given parent id, or all of them.
     */
    private synchronized Object categories(HttpExchange exchange) throws IOException {
        Map<String, String> params = SiteServer.params(exchange);
        List<String> slugs = commaList(params.get("slug"));
        List<String> include = commaList(params.get("include"));
        String parent = params.getOrDefault("parent", "").trim();
        List<JsonObject> matching = new ArrayList<>();
        // Categories come out in seed order here, while the WordPress categories endpoint orders
        // by name ascending by default.
        for (JsonObject category : list("categories")) {
            if ((slugs.isEmpty() || slugs.contains(str(category, "slug")))
                    && (include.isEmpty() || include.contains(category.get("id").getAsString()))
                    && (parent.isEmpty() || parent.equals(category.get("parent").getAsString()))) {
                matching.add(category);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject category : page(matching, number(params, "page", 1), perPage(params))) {
            int id = category.get("id").getAsInt();
            int count = 0;
            for (JsonObject post : list("posts")) {
                for (JsonElement c : post.getAsJsonArray("categories")) {
                    count += c.getAsInt() == id ? 1 : 0;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("count", count);
            // Always empty in this stub, while WordPress returns the description stored for the
            // term.
            row.addProperty("description", "");
            row.addProperty("link", category.has("link") ? str(category, "link")
                    : "https://www.site.example/category/" + str(category, "slug"));
            row.addProperty("name", str(category, "name"));
            row.addProperty("name_en", str(category, "name_en"));
            row.addProperty("slug", str(category, "slug"));
            row.addProperty("taxonomy", "category");
            row.addProperty("parent", category.get("parent").getAsInt());
            answer.add(row);
        }
        return answer;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject data(String key) {
        return server.data.getAsJsonObject(key);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = server.data.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject category(int id) {
        for (JsonObject category : list("categories")) {
            if (category.get("id").getAsInt() == id) {
                return category;
            }
        }
        return null;
    }

    /** A term of one search menu list by id, or null. */
    private JsonObject term(String filter, int id) {
        JsonArray terms = data("search_menu").getAsJsonArray(filter);
        for (JsonElement term : terms) {
            if (term.getAsJsonObject().get("id").getAsInt() == id) {
                return term.getAsJsonObject();
            }
        }
        return null;
    }

    /** The names of a post's categories, each "中文|English". */
    private List<String> categoryNames(JsonObject post) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : post.getAsJsonArray("categories")) {
            JsonObject category = category(id.getAsInt());
            if (category != null) {
                names.add(str(category, "name") + "|" + str(category, "name_en"));
            }
        }
        return names;
    }

    /** A post's categories as objects: term_id, name ("中文|English"), name_en and slug. */
    private JsonArray categoryObjects(JsonObject post) {
        JsonArray array = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("categories")) {
            JsonObject category = category(id.getAsInt());
            if (category != null) {
                JsonObject row = new JsonObject();
                row.addProperty("term_id", id.getAsInt());
                row.addProperty("name", str(category, "name") + "|" + str(category, "name_en"));
                row.addProperty("name_en", str(category, "name_en"));
                row.addProperty("slug", str(category, "slug"));
                array.add(row);
            }
        }
        return array;
    }

    /** The text a query is matched against: title and excerpt, lower case. */
    private static String text(JsonObject post) {
        return (str(post, "title") + "\n" + str(post, "excerpt")).toLowerCase(Locale.ROOT);
    }

    private JsonObject image(JsonObject post) {
        JsonObject image = new JsonObject();
        image.addProperty("source_url", server.absolute(str(post, "image")));
        return image;
    }

    private static JsonObject rendered(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("rendered", text);
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Sorted by date, newest first (ISO dates sort as text). */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, "date").compareTo(str(a, "date"));
            }
        });
        return sorted;
    }

    /** Page number page (1-based) of size perPage; empty past the end. */
    private static List<JsonObject> page(List<JsonObject> list, int page, int perPage) {
        int from = (Math.max(page, 1) - 1) * Math.max(perPage, 1);
        // A page past the end gives an empty list here, where the WordPress posts endpoint answers
        // 400 for a page number beyond the last page.
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList(from, Math.min(list.size(), from + Math.max(perPage, 1)));
    }

    /** WordPress's per_page: 10 by default, at most 100. */
    private static int perPage(Map<String, String> params) {
        // Out-of-range values are clamped here; for example, per_page=0 becomes 1 and per_page=500
        // becomes 100. WordPress rejects a per_page outside 1 to 100 with a 400 error instead.
        return Math.min(100, Math.max(1, number(params, "per_page", 10)));
    }

    private static int number(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<String> commaList(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    /** A form string (a=1&b=2) as a map, decoded. */
    private static Map<String, String> form(String form) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            map.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                    equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return map;
    }
}
