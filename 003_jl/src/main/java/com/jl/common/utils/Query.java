package com.jl.common.utils;

import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.interfaces.PageDTO;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paging parameters. The map keeps the request parameters and carries "page", "limit" and
 * "offset" for mapper SQL; getPage() gives the MyBatis-Plus page for selectPage.
 * Defaults: page 1, limit 10.
 */
public class Query<T> extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	private int currPage = 1;
	private int limit = 10;

	public Query(Map<String, Object> params) {
		// The request parameters are copied first, so init then replaces the raw "page" and
		// "limit" values with numbers.
		this.putAll(params);
		Object p = params.get("page");
		Object l = params.get("limit");
		// A "page" or "limit" that is not an integer throws NumberFormatException.
		init(p == null ? null : Integer.parseInt(p.toString()), l == null ? null : Integer.parseInt(l.toString()));
	}

	public Query(PageDTO dto) {
		// This constructor copies no filters. The map holds only page, limit and offset.
		init(dto.getPage(), dto.getLimit());
	}

	private void init(Integer p, Integer l) {
		if (p != null) {
			currPage = p;
		}
		if (l != null) {
			limit = l;
		}
		this.put("page", currPage);
		this.put("limit", limit);
		// Page 3 with limit 10 gives offset 20. Values are not range-checked, so page 0 gives -10.
		this.put("offset", (currPage - 1) * limit);
	}

	/**
	 * A new page (current page, size) for selectPage. The element type follows the target, because
	 * callers also write {@code selectPage(new Query<>(dto).getPage(), wrapper)}, where T cannot be
	 * inferred.
	 */
	public <E> Page<E> getPage() {
		return new Page<>(currPage, limit);
	}

	public int getCurrPage() {
		return currPage;
	}

	public int getLimit() {
		return limit;
	}
}
