/*
 * Loads the parameter file into the shared ApplicationContext at startup, then sends one
 * plain-text mail through TryEmailSender and prints who it went to.
 */
import com.mitevex.common.context.ApplicationContext;
import com.mitevex.common.utils.mail.TryEmailSender;

/**
 * 示例：应用启动时加载参数文件，请求中用 TryEmailSender 发送纯文本邮件。
 */
public class SendMailExample {

	public static void main(String[] args) throws Exception {
		// 启动时
		ApplicationContext.getInstance().loadParam("example/params.properties");
		// 请求中
		new TryEmailSender().sendText("receiver@mail.example", "Hello", "Sent through TryEmailSender.");
		System.out.println("sent to receiver@mail.example");
	}
}
