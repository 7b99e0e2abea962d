/*
 * Holds a Page and a Values object that carries a company comment summary and a list of user
 * ratings.
 */
package com.evberio.worker.entity.net;

import java.util.List;

public class RatingInfo {
	/**
	 * page and values have only getters, and nothing in this class assigns them, so they read null
	 * unless set from outside.
	 */
	private Page page;
	private Values values;

	public Page getPage() {
		return page;
	}

	public Values getValues() {
		return values;
	}

	/**
	 * A non-static inner class, so constructing a Values needs an enclosing RatingInfo.
	 */
	public class Values {
		private CompanyCommentInfo companyComment;

		public CompanyCommentInfo getCompanyComment() {
			return companyComment;
		}

		public void setCompanyComment(CompanyCommentInfo companyComment) {
			this.companyComment = companyComment;
		}

		private List<RatingFromUserInfo> commentList;

		public List<RatingFromUserInfo> getCommentList() {
			return commentList;
		}

		public void setCommentList(List<RatingFromUserInfo> commentList) {
			this.commentList = commentList;
		}
	}
}
