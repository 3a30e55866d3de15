/*
 * Implements reporting through a lazily created singleton that forwards requests and logs to one
 * shared client. getInstance with a non-null context must run first; it creates the client and the
 * instance once, so later calls return that same instance and ignore their key.
 */
package app.report;

import model.ReportConverter;
import model.ReportRequest;
import model.ReportResponse;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import client.ReportClient;
import client.ReportClientFactory;

import org.json.JSONException;

/**
 * 上报SDK
 */
public class ReportServiceImpl implements ReportService
{
    public static ReportClient client;
    public static ReportService instance = null;

    /**
     * 首次调用时创建客户端
     */
    public static ReportService getInstance(Context context, String clientKey)
    {
        if (context == null)
        {
            return null;
        }
        if (instance == null)
        {
            client = ReportClientFactory.create(context, clientKey);
            instance = new ReportServiceImpl();
        }

        return instance;
    }

    @Override
    public ReportResponse sendRequest(ReportRequest request) throws InterruptedException
    {
        DataReportRequest dataReportRequest = ReportConverter.toDataRequest(request);
        // Converts the request to the transport form, sends it through the shared client and
        // converts the reply back.
        return ReportConverter.toResponse(client.send(dataReportRequest));
    }

    @Override
    public boolean logCollect(String log)throws JSONException
    {
        return client.logCollect(log);
    }
}
