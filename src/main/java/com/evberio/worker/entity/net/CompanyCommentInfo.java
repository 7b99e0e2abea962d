/*
 * Holds one company's rating summary: an overall evaluationGrade, the evaluationCount behind it,
 * and four category scores for salary, environment, room and welfare. The grade is not computed
 * from the scores or the count; each value is kept exactly as set. Every field is a primitive or a
 * String, so an instance serializes without needing any other Serializable type.
 */
package com.evberio.worker.entity.net;

import java.io.Serializable;

public class CompanyCommentInfo implements Serializable{
	private String companyName;
	private double evaluationGrade;
	/**
	 * An int defaulting to 0; nothing here ties it to the grade or scores, so a grade can be
	 * stored with a zero count.
	 */
	private int evaluationCount;
	
	private double salaryScore;
	private double enviromentScore;
	private double roomScore;
	private double welfareScore;
	
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public double getEvaluationGrade() {
		return evaluationGrade;
	}
	public void setEvaluationGrade(double evaluationGrade) {
		this.evaluationGrade = evaluationGrade;
	}
	public int getEvaluationCount() {
		return evaluationCount;
	}
	public void setEvaluationCount(int evaluationCount) {
		this.evaluationCount = evaluationCount;
	}
	public double getSalaryScore() {
		return salaryScore;
	}
	public void setSalaryScore(double salaryScore) {
		this.salaryScore = salaryScore;
	}
	public double getEnviromentScore() {
		return enviromentScore;
	}
	public void setEnviromentScore(double enviromentScore) {
		this.enviromentScore = enviromentScore;
	}
	public double getRoomScore() {
		return roomScore;
	}
	public void setRoomScore(double roomScore) {
		this.roomScore = roomScore;
	}
	public double getWelfareScore() {
		return welfareScore;
	}
	public void setWelfareScore(double welfareScore) {
		this.welfareScore = welfareScore;
	}

	
}
