package weight;

/**
 * EventBus 消息: key 区分消息类型, data 为附带数据(可为 null)
 */
public class EventMessage {

    private final String key;
    private final Object data;

    public EventMessage(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
