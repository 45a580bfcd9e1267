/*
 * Holds one page of results with its totals, built either from explicit counts or from a
 * MyBatis-Plus Page. It also offers listPage to cut a page out of an in-memory list.
 */
package com.jl.common.utils;

import com.baomidou.mybatisplus.plugins.Page;

import java.io.Serializable;
import java.util.List;

public class PageUtils implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 总记录数
	 */
	private int totalCount;
	/**
	 * 每页记录数
	 */
	private int pagesize = 10;
	/**
	 * 总页数
	 */
	private int totalPage;
	/**
	 * 当前页数
	 */
	private int page = 1;
	/**
	 * 列表数据
	 */
	private List<?> list;

	public List<?> getList(){
		return list;
	}
	/**
	 * Slices an in-memory list. A page index of 0 becomes 1, and an index past the end is clamped
	 * to the last page. For example, 23 items at size 10 give 3 pages, so index 5 becomes page 3
	 * and returns subList(20, 23). A pageSize of 0 throws ArithmeticException.
	 */
	public static List<?> listPage(Integer pageIndex , Integer pageSize,List<?> list){
		if(pageIndex.equals(0)) {
			pageIndex = 1;
		}
		int totalRecord = list.size();
		int totalPage = totalRecord % pageSize;
		if (totalPage > 0) {
			totalPage = totalRecord / pageSize + 1;
		} else {
			totalPage = totalRecord / pageSize;
		}
		Integer currentPage = (totalPage < pageIndex ? totalPage
				: pageIndex);
		// 空列表时总页数为0，当前页至少为第1页
		if (currentPage < 1) {
			currentPage = 1;
		}
		int fromIndex = pageSize * (currentPage - 1);
		int toIndex = pageSize * currentPage > totalRecord ? totalRecord
				: pageSize * currentPage;
		// The result is a view backed by the input list, not a copy.
		return list.subList(fromIndex, toIndex);
	}

	public PageUtils(List<?> list, int totalCount, int pageSize, int page) {
		this.list = list;
		this.totalCount = totalCount;
		this.pagesize = pageSize;
		this.page = page;
		// Rounds up, so 23 records at 10 per page give 3 pages.
		this.totalPage = (int)Math.ceil((double)totalCount/pageSize);
	}
	public PageUtils(Page<?> page) {
		this.list = page.getRecords();
		this.totalCount = page.getTotal();
		this.pagesize = page.getSize();
		this.page = page.getCurrent();
		this.totalPage = page.getPages();
	}


	public int getTotalCount() {
		return totalCount;
	}

	public int getPagesize() {
		return pagesize;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getPage() {
		return page;
	}

	public PageUtils() {
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setList(List<?> list) {
		this.list = list;
	}
}
