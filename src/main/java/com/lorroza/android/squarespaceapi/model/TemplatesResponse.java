/*
 * Wraps a list of Template results in one public final field set by the constructor.
 */
package com.lorroza.android.squarespaceapi.model;

import java.util.List;

/**
 * Response for template search
 */
public class TemplatesResponse {

	public final List<Template> results;

	public TemplatesResponse(List<Template> results) {
		this.results = results;
	}

}
