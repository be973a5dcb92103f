/*
 * Mutable holder for one share task, filled through its setters and read back through matching
 * getters; no method checks or converts a value. The three int fields start at -1 and the strings
 * at null, so a field that was never set reads as -1 or null.
 */
package com.lt.bean;

/**
 * 母包分享任务内容：服务器返回的任务文本、图片、各渠道链接，以及上报所需的 product_id / shareid / flag
 */
public class ShareContent {
	private String task_name;
	private String task_content;
	/**
	 * Like shareid and flag, this starts at -1 so an unset value can be told apart from 0.
	 */
	private int task_type = -1;
	private String random_img;
	private String task_url_qq;
	private String task_url_weixin;
	private String task_url_weibo;
	private int shareid = -1;
	private String l;
	private String product_id;
	private int flag = -1;

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public String getTask_content() {
		return task_content;
	}

	public void setTask_content(String task_content) {
		this.task_content = task_content;
	}

	public int getTask_type() {
		return task_type;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	public String getRandom_img() {
		return random_img;
	}

	public void setRandom_img(String random_img) {
		this.random_img = random_img;
	}

	public String getTask_url_qq() {
		return task_url_qq;
	}

	public void setTask_url_qq(String task_url_qq) {
		this.task_url_qq = task_url_qq;
	}

	public String getTask_url_weixin() {
		return task_url_weixin;
	}

	public void setTask_url_weixin(String task_url_weixin) {
		this.task_url_weixin = task_url_weixin;
	}

	public String getTask_url_weibo() {
		return task_url_weibo;
	}

	public void setTask_url_weibo(String task_url_weibo) {
		this.task_url_weibo = task_url_weibo;
	}

	public int getShareid() {
		return shareid;
	}

	public void setShareid(int shareid) {
		this.shareid = shareid;
	}

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// The three channel URLs and l are left out of this text, so a log shows only the task
		// text, image, ids and flag.
		return "ShareContent [task_name=" + task_name + ", task_content=" + task_content + ", task_type=" + task_type
				+ ", random_img=" + random_img + ", shareid=" + shareid + ", product_id=" + product_id + ", flag=" + flag + "]";
	}
}
