/*
 * Holds one search hit as Gson reads it: post fields at the top level, plus nested static types
 * for images, flat and hierarchical taxonomies, highlight and snippet results, and the author.
 * Gson fills the fields directly, so a JSON key must match the field name unless @SerializedName
 * gives another key. The accessors are plain get/set pairs with no checks. ContentElement is
 * shared by the highlight types, and Country is shared by the single-level hierarchy groups.
 */
package com.pelrino.goood.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class KeywordSearchResult {

    private Images images;
    private TaxonomiesHierarchical taxonomiesHierarchical;
    /**
     * The snake-case keys post_id, post_excerpt and post_title are mapped onto camel-case fields
     * here; under default naming every other field in this class is matched by its own name.
     */
    @SerializedName("post_id")
    private long postID;
    @SerializedName("post_excerpt")
    private String postExcerpt;
    private String content;
    private String postDateFormatted;
    private String postType;
    private JSONTaxonomies taxonomies;
    private String permalink;
    /**
     * isSticky is held as a number, so the JSON value must be numeric; an absent key leaves 0.
     */
    private long isSticky;
    /**
     * Like every primitive long in this class, an absent key leaves 0, so a real 0 cannot be told
     * apart from a missing value.
     */
    private long recordIndex;
    private long commentCount;
    /**
     * Both are nested objects built from the static types below, and each stays null when its key
     * is absent.
     */
    private HighlightResult highlightResult;
    private SnippetResult snippetResult;
    //日期
    private long postDate;
    //id
    private String objectID;
    //!!!标题
    @SerializedName("post_title")
    private String postTitle;
    private long menuOrder;
    private String postMIMEType;
    /**
     * The nested author object; inside it userID defaults to 0 and the three strings to null when
     * their keys are missing.
     */
    private PostAuthor postAuthor;
    private String slug;
    private String postTypeLabel;
    private long postModified;

    /**
     * Accessors read and write the fields directly; arrays and nested objects are handed out by
     * reference, so a caller's change to them shows up in this object.
     */
    public long getPostID() {
        return postID;
    }

    public void setPostID(long postID) {
        this.postID = postID;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostTypeLabel() {
        return postTypeLabel;
    }

    public void setPostTypeLabel(String postTypeLabel) {
        this.postTypeLabel = postTypeLabel;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostExcerpt() {
        return postExcerpt;
    }

    public void setPostExcerpt(String postExcerpt) {
        this.postExcerpt = postExcerpt;
    }

    public long getPostDate() {
        return postDate;
    }

    public void setPostDate(long postDate) {
        this.postDate = postDate;
    }

    public String getPostDateFormatted() {
        return postDateFormatted;
    }

    public void setPostDateFormatted(String postDateFormatted) {
        this.postDateFormatted = postDateFormatted;
    }

    public long getPostModified() {
        return postModified;
    }

    public void setPostModified(long postModified) {
        this.postModified = postModified;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(long menuOrder) {
        this.menuOrder = menuOrder;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public PostAuthor getPostAuthor() {
        return postAuthor;
    }

    public void setPostAuthor(PostAuthor postAuthor) {
        this.postAuthor = postAuthor;
    }

    /**
     * The 650-size picture URL is reached as getImages().getSize650().getURL(), and each step can
     * be null if the JSON lacked that level.
     */
    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getPostMIMEType() {
        return postMIMEType;
    }

    public void setPostMIMEType(String postMIMEType) {
        this.postMIMEType = postMIMEType;
    }

    /**
     * Flat taxonomy names as plain strings; HighlightResult.getTaxonomies() carries the same six
     * groups as ContentElement arrays with match details.
     */
    public JSONTaxonomies getTaxonomies() {
        return taxonomies;
    }

    public void setTaxonomies(JSONTaxonomies taxonomies) {
        this.taxonomies = taxonomies;
    }

    public TaxonomiesHierarchical getTaxonomiesHierarchical() {
        return taxonomiesHierarchical;
    }

    public void setTaxonomiesHierarchical(TaxonomiesHierarchical taxonomiesHierarchical) {
        this.taxonomiesHierarchical = taxonomiesHierarchical;
    }

    public long getIsSticky() {
        return isSticky;
    }

    public void setIsSticky(long isSticky) {
        this.isSticky = isSticky;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getRecordIndex() {
        return recordIndex;
    }

    public void setRecordIndex(long recordIndex) {
        this.recordIndex = recordIndex;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public SnippetResult getSnippetResult() {
        return snippetResult;
    }

    public void setSnippetResult(SnippetResult snippetResult) {
        this.snippetResult = snippetResult;
    }

    public HighlightResult getHighlightResult() {
        return highlightResult;
    }

    public void setHighlightResult(HighlightResult highlightResult) {
        this.highlightResult = highlightResult;
    }

    /**
     * One image rendition: pixel width and height plus its url. Gson fills the url field from the
     * key url, and the accessor names getURL and setURL play no part in that mapping because Gson
     * reads fields, not accessors.
     */
    public static class Size650 {

        private long width;
        private long height;
        private String url;

        public String getURL() {
            return url;
        }

        public void setURL(String url) {
            this.url = url;
        }

        public long getWidth() {
            return width;
        }

        public void setWidth(long width) {
            this.width = width;
        }

        public long getHeight() {
            return height;
        }

        public void setHeight(long height) {
            this.height = height;
        }
    }

    /**
     * Per-group highlight entries, one ContentElement per taxonomy term. The six groups mirror
     * JSONTaxonomies field for field, and a group missing from the JSON stays null rather than
     * becoming an empty array.
     */
    public static class HighlightResultTaxonomies {

        private ContentElement[] category;

        private ContentElement[] postTag;

        private ContentElement[] type;

        private ContentElement[] country;

        private ContentElement[] material;

        private ContentElement[] office;

        public ContentElement[] getCategory() {
            return category;
        }

        public void setCategory(ContentElement[] category) {
            this.category = category;
        }

        public ContentElement[] getPostTag() {
            return postTag;
        }

        public void setPostTag(ContentElement[] postTag) {
            this.postTag = postTag;
        }

        public ContentElement[] getType() {
            return type;
        }

        public void setType(ContentElement[] type) {
            this.type = type;
        }

        public ContentElement[] getCountry() {
            return country;
        }

        public void setCountry(ContentElement[] country) {
            this.country = country;
        }

        public ContentElement[] getMaterial() {
            return material;
        }

        public void setMaterial(ContentElement[] material) {
            this.material = material;
        }

        public ContentElement[] getOffice() {
            return office;
        }

        public void setOffice(ContentElement[] office) {
            this.office = office;
        }
    }

    /**
     * One highlighted value together with how it matched. fullyHighlighted is a Boolean object, so
     * it is null rather than false when the key is absent, and a caller unboxing it must check for
     * null first.
     */
    public static class ContentElement {

        private String value;
        private String matchLevel;
        private Boolean fullyHighlighted;
        private String[] matchedWords;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getMatchLevel() {
            return matchLevel;
        }

        public void setMatchLevel(String matchLevel) {
            this.matchLevel = matchLevel;
        }

        public Boolean getFullyHighlighted() {
            return fullyHighlighted;
        }

        public void setFullyHighlighted(Boolean fullyHighlighted) {
            this.fullyHighlighted = fullyHighlighted;
        }

        public String[] getMatchedWords() {
            return matchedWords;
        }

        public void setMatchedWords(String[] matchedWords) {
            this.matchedWords = matchedWords;
        }
    }

    /**
     * Snippets are kept only for the title and the content. Each is a SnippetResultContent with
     * the text and its match level, but without the matched-word list that ContentElement carries.
     */
    public static class SnippetResult {

        private SnippetResultContent postTitle;

        private SnippetResultContent content;

        public SnippetResultContent getPostTitle() {
            return postTitle;
        }

        public void setPostTitle(SnippetResultContent postTitle) {
            this.postTitle = postTitle;
        }

        public SnippetResultContent getContent() {
            return content;
        }

        public void setContent(SnippetResultContent content) {
            this.content = content;
        }
    }

    /**
     * One level of a hierarchy, where lvl0 lists the top-level names. TaxonomiesHierarchical uses
     * it for type, country and office, so their JSON must be an object holding a lvl0 array, e.g.
     * {"lvl0":["A","B"]}.
     */
    public static class Country {

        private String[] lvl0;

        public String[] getLvl0() {
            return lvl0;
        }

        public void setLvl0(String[] lvl0) {
            this.lvl0 = lvl0;
        }
    }

    public static class Images {

        @SerializedName("size-650")
        private Size650 size650;

        public Size650 getSize650() {
            return size650;
        }

        public void setSize650(Size650 size650) {
            this.size650 = size650;
        }
    }

    public static class SnippetResultContent {

        /**
         * value is the snippet text; matchLevel is kept as the raw string from the JSON with no
         * check against a fixed set.
         */
        private String value;
        private String matchLevel;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getMatchLevel() {
            return matchLevel;
        }

        public void setMatchLevel(String matchLevel) {
            this.matchLevel = matchLevel;
        }
    }

    /**
     * Two shapes sit side by side. category and material are maps from any key to a string array,
     * so {"lvl0":["A"],"lvl1":["B"]} gives two entries. type, country and office use Country,
     * which keeps only lvl0, so a lvl1 key there is dropped.
     */
    public static class TaxonomiesHierarchical {

        private Map<String, String[]> category;

        private Country type;

        private Country country;

        private Map<String, String[]> material;

        private Country office;

        public Map<String, String[]> getCategory() {
            return category;
        }

        public void setCategory(Map<String, String[]> category) {
            this.category = category;
        }

        public Country getType() {
            return type;
        }

        public void setType(Country type) {
            this.type = type;
        }

        public Country getCountry() {
            return country;
        }

        public void setCountry(Country country) {
            this.country = country;
        }

        public Map<String, String[]> getMaterial() {
            return material;
        }

        public void setMaterial(Map<String, String[]> material) {
            this.material = material;
        }

        public Country getOffice() {
            return office;
        }

        public void setOffice(Country office) {
            this.office = office;
        }
    }

    /**
     * Highlight data for the title, the content and the taxonomy groups, where the title and the
     * content are each a single ContentElement. The content field is declared after its accessors,
     * which makes no difference to Gson.
     */
    public static class HighlightResult {

        private ContentElement postTitle;

        private HighlightResultTaxonomies taxonomies;

        public ContentElement getPostTitle() {
            return postTitle;
        }

        public void setPostTitle(ContentElement postTitle) {
            this.postTitle = postTitle;
        }

        public HighlightResultTaxonomies getTaxonomies() {
            return taxonomies;
        }

        public void setTaxonomies(HighlightResultTaxonomies taxonomies) {
            this.taxonomies = taxonomies;
        }

        public ContentElement getContent() {
            return content;
        }

        public void setContent(ContentElement content) {
            this.content = content;
        }

        private ContentElement content;
    }

    /**
     * All four author fields are matched by their own names, so under default naming the JSON must
     * use userID, displayName, userURL and userLogin exactly as written.
     */
    public static class PostAuthor {

        private long userID;
        private String displayName;
        private String userURL;
        private String userLogin;

        public long getUserID() {
            return userID;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getUserURL() {
            return userURL;
        }

        public void setUserURL(String userURL) {
            this.userURL = userURL;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }
    }

    /**
     * Flat taxonomy terms, one string array per group. A group absent from the JSON stays null, so
     * callers must check it before iterating.
     */
    public static class JSONTaxonomies {

        private String[] category;
        private String[] postTag;
        private String[] type;
        private String[] country;
        private String[] material;
        private String[] office;

        public String[] getCategory() {
            return category;
        }

        public void setCategory(String[] category) {
            this.category = category;
        }

        public String[] getPostTag() {
            return postTag;
        }

        public void setPostTag(String[] postTag) {
            this.postTag = postTag;
        }

        public String[] getType() {
            return type;
        }

        public void setType(String[] type) {
            this.type = type;
        }

        public String[] getCountry() {
            return country;
        }

        public void setCountry(String[] country) {
            this.country = country;
        }

        public String[] getMaterial() {
            return material;
        }

        public void setMaterial(String[] material) {
            this.material = material;
        }

        public String[] getOffice() {
            return office;
        }

        public void setOffice(String[] office) {
            this.office = office;
        }
    }
}
