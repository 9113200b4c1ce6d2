/*
 * Holds a growing list of blog collections plus three flags about comments and markdown, which are
 * fixed at construction.
 */
package com.lorroza.android.squarespaceapi.responses;

import com.lorroza.android.squarespaceapi.model.ContentCollection;

import java.util.ArrayList;
import java.util.List;

public class GetBlogsResponse {

    /**
     * Starts empty so addBlog works after either constructor; getBlogs returns this same list, not
     * a copy, so callers see later additions.
     */
    private List<ContentCollection> blogs = new ArrayList<>();
    private boolean commentsEnabled;
    private boolean commentsEnabledByDefault;
    private boolean markdownMode;

    /**
     * Leaves all three flags false.
     */
    public GetBlogsResponse() {
    }

    public GetBlogsResponse(boolean commentsEnabled,
                            boolean commentsEnabledByDefault,
                            boolean markdownMode) {

        this.commentsEnabled = commentsEnabled;
        this.commentsEnabledByDefault = commentsEnabledByDefault;
        this.markdownMode = markdownMode;
    }

    public List<ContentCollection> getBlogs() {
        return blogs;
    }

    public void addBlog(ContentCollection blog) {
        blogs.add(blog);
    }

    public boolean areCommentsEnabled() {
        return commentsEnabled;
    }

    public boolean areCommentsEnabledByDefault() {
        return commentsEnabledByDefault;
    }

    public boolean isMarkdownMode() {
        return markdownMode;
    }
}
