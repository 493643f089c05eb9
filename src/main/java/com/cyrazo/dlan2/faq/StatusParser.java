/*
 * Turns a device's status into an XML DOM Document, emitted as a single-element observable. Inline
 * status text is parsed directly. Otherwise, a device with a status URL goes through
 * StatusDownloader, and the inline status of the device it emits is parsed. With neither, the
 * stream completes empty.
 */
package com.cyrazo.dlan2.faq;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import rx.Observable;

public class StatusParser {
    private final StatusDownloader statusDownloader;

    public StatusParser(StatusDownloader statusDownloader) {
        this.statusDownloader = statusDownloader;
    }

    public Observable<Document> parseStatus(Device device) {
        // An empty string counts as no inline status, so the URL is tried next.
        if (device.inlineStatus != null && !device.inlineStatus.equals("")) {
            return parse(device.inlineStatus);
        }
        else if (device.statusURL != null) {
            return statusDownloader.updateStatus(device).flatMap(d -> parse(d.inlineStatus));
        }
        else {
            return Observable.empty();
        }
    }

    private Observable<Document> parse(String status) {
        return Observable.just(status)
                .map(s -> {
                    try {
                        return new ByteArrayInputStream(status.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                })
                .map(bais -> {
                    try {
                        // A new factory is built for each parse; if setting the entity features
                        // fails, parsing goes ahead with the factory's defaults.
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        // Status data comes from the network; keep external entities out where supported
                        try {
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        } catch (ParserConfigurationException ignored) {
                        }
                        // IO and configuration errors surface as onError, which DeviceManager
                        // turns into an empty status stream; malformed XML instead emits a null
                        // document.
                        return factory
                                .newDocumentBuilder()
                                .parse(bais);
                    } catch (IOException|ParserConfigurationException e) {
                        throw new RuntimeException(e);
                    } catch (SAXException e) {
                        return null;
                    }
                });
    }
}
