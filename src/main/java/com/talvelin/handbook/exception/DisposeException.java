/*
 * Turns a throwable into a user-facing message with a numbered error code, picked by the first
 * matching type in a fixed chain, and shows it as a long toast. getInstance hands out one shared
 * instance; init stores the Context that ToastThread reads, so it must run before handleException.
 */
package com.talvelin.handbook.exception;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 全局异常处理，以Toast提示异常信息
 */
public class DisposeException {
	
	private static final long serialVersionUID = 1L;
	
	Context mContext = null;
	private static DisposeException disposeException = null;

	private DisposeException() {

	};

	public static DisposeException getInstance() {
		if (disposeException == null) {
			disposeException = new DisposeException();
		}
		return disposeException;
	}

	public void handleException(Throwable e) {
		// A null throwable is ignored and no toast appears.
		if (e ==null) { 
			return; 
		}
		
		// Fallback for types not matched below; for example IllegalStateException("x") reads
		// "...class java.lang.IllegalStateException(x)", since concatenating a Class adds "class
		// ".
		String msg = "程序异常," + e.getClass()+"("+e.getMessage()+")";
		
		 
		
		if (e instanceof ArithmeticException) {
			msg = "被除数为零!\n"+"错误代码（101）";
		}
		
		else if (e instanceof NullPointerException) {
			// 空指针异常
			
			msg = "提交数据时出现空值," + "\n"+ "错误代码（102）," ;
		}else if (e instanceof HttpRequestErrorException) {
			
			msg = "请求URL异常,请联系管理员!"+"\n"+"错误代码（103）" ;
		}else if (e instanceof HttpResponseNullException) {
			
			msg = "服务器返回结果为空,请联系管理员确认异常信息!"+"\n"+"错误代码（104）" ;
		}else if (e instanceof HttpServerErrorException) {
			
			// Only this branch appends the exception's own message, and only when it is not null.
			msg = "服务器内部异常,请联系管理员处理!"+"\n"
					+"错误代码（105）"
					+(null == e.getMessage() ? "" : e.getMessage());
		}
		else if (e instanceof ProgramParseException) {
			
			msg = "程序解析异常,请联系管理员!"+"\n"+"错误代码（107）" ;
		}
		else if (e instanceof XMLCreateException) {
			
			msg = "XML文件生成失败,请联系管理员处理!"
					+"\n"+"错误代码（108）";
		}else if (e instanceof SocketTimeoutException) {
			
			msg = "网络连接异常,请检查网络连接是否正常!"
					+"\n"+"错误代码（106）";
		}else if (e instanceof SocketException) {
			
			msg = "网络连接异常,请检查网络连接是否正常!"
					+"\n"+"错误代码（109）";
		}else if (e instanceof UnknownHostException) {
			
			msg = "网络连接异常,请检查网络连接是否正常!"
					+"\n"+"错误代码（110）";
		}

		// The toast runs on a fresh thread with its own Looper, so this may be called off the UI
		// thread.
		ToastThread toast = new ToastThread(this, msg);
		toast.start();
	}

	public void init(Context context) {
		mContext = context;
	}
}
