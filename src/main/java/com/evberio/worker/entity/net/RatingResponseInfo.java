/*
 * Serializable holder pairing a user's rating with a company's comment; the RatingFromUserInfo
 * getter and setter read and write the field named comment.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class RatingResponseInfo implements Serializable {

    /**
     * Backs getRatingFromUserInfo and setRatingFromUserInfo; there is no getComment method.
     */
    private RatingFromUserInfo comment ;
    private CompanyCommentInfo companyComment ;

    public CompanyCommentInfo getCompanyComment() {
        return companyComment;
    }

    public void setCompanyComment(CompanyCommentInfo companyComment) {
        this.companyComment = companyComment;
    }

    public RatingFromUserInfo getRatingFromUserInfo() {
        return comment;
    }

    public void setRatingFromUserInfo(RatingFromUserInfo comment) {
        this.comment = comment;
    }
}
