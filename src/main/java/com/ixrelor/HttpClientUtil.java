package com.ixrelor;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * 向广告服务器提交表单参数并返回应答内容；使用系统代理设置（http.proxyHost/http.proxyPort）。
 * 只注册 http：Android 自带的旧 org.apache.http.conn.ssl 类与 HttpClient 4.5 的 SSL 工厂不兼容。
 */
final class HttpClientUtil {

	static String post(String url, List params) throws IOException {
		CloseableHttpClient client = HttpClients.custom().useSystemProperties()
				.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder
						.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
				.build();
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			CloseableHttpResponse response = client.execute(post);
			try {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			} finally {
				response.close();
			}
		} finally {
			client.close();
		}
	}
}
